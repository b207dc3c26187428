/*
 * Decides where the app goes after the splash screen. checkLoginState restores a stored parent and
 * token into UserSession and wipes either table unless it holds exactly one row. It then calls
 * navigateNext once. navigateNext routes by AppConfig.environment, login state and cached city,
 * then finishes the splash. When the view holds an advert, navigateNext hands it back to the view
 * instead of navigating.
 */
package com.renteto.parents.x.ui.enter.presenter;

import com.renteto.parents.api.dao.DaoSessionHelper;
import com.renteto.parents.api.dao.Parent;
import com.renteto.parents.api.dao.ParentDao;
import com.renteto.parents.api.dao.Token;
import com.renteto.parents.api.dao.TokenDao;
import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.rx.RxSchedulers;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.ui.KickOutManager;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.ui.base.upgrade.BasePresenter;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.enter.view.AdvertView;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.jerryschool.utils.CacheUtils;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class SplashPresenter extends BasePresenter<AdvertView> {

    /**
     * concat subscribes to the token check only after the parent check completes, and first()
     * keeps only the first value, so navigation happens once. The parent check emits 0 when the
     * row count is not 1; otherwise it completes silently, and the token check emits 1 for one
     * token or 0 after wiping. E.g. one parent and two tokens: the parent is restored, the tokens
     * are wiped, and 0 is emitted.
     */
    public void checkLoginState() {
        Observable.concat(Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                ParentDao parentDao = DaoSessionHelper.getDaoSession().getParentDao();
                List<Parent> parents = parentDao.loadAll();
                if (parents.size() != 1) {
                    parentDao.deleteAll();
                    subscriber.onNext(0);
                } else {
                    UserSession.setParent(parents.get(0));
                    subscriber.onCompleted();
                }

            }
        }), Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                TokenDao tokenDao = DaoSessionHelper.getDaoSession().getTokenDao();
                List<Token> tokens = tokenDao.loadAll();
                if (tokens.size() != 1) {
                    tokenDao.deleteAll();
                    subscriber.onNext(0);
                } else {
                    UserSession.setToken(tokens.get(0));
                    subscriber.onNext(1);
                }
            }
        })).first().compose(RxSchedulers.applySchedulers())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors, such as failures in the database reads, still lead on to
                    // navigateNext.
                    @Override
                    public void onError(Throwable e) {
                        navigateNext();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        navigateNext();
                    }
                });

    }

    private void navigateNext() {
        // The result arrives through the subscription, so the view may be gone by then.
        if (isViewAttached()) {
            KickOutManager.subscribeKickOut();
            AdvertResponse.ResultBean.DataBean advert = getView().getAdvert();
            // Only JiaYi requires a logged-in session, sending others to PwdLoginActivity; apart
            // from that, every environment opens ChangeCityActivity when no last city is cached
            // and MainActivity otherwise.
            if (advert == null){
                switch (AppConfig.environment){
                    case JiaYi:
                        if(!UserSession.isLoggedIn()){
                            ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), PwdLoginActivity.class);
                        }else{
                            if(CacheUtils.getLastCity() == null){
                                ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), ChangeCityActivity.class);
                            }else{
                                ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), MainActivity.class);
                            }
                        }
                        break;
                    case Jerry:
                    case TengFei:
                        if(CacheUtils.getLastCity() == null){
                            ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), ChangeCityActivity.class);
                        }else{
                            ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), MainActivity.class);
                        }
                        break;
                    default:
                        if(CacheUtils.getLastCity() == null){
                            ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), ChangeCityActivity.class);
                        }else{
                            ActivityNavigator.INSTANCE.launch(getView().getHostActivity(), MainActivity.class);
                        }
                }
                // Finishing after the launch means going back does not return to the splash.
                getView().getHostActivity().finish();
            }
            else{
                getView().setAdvert(advert);
            }
        }
    }
}
