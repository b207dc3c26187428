/*
 * Shows a full-screen welcome image that fades in while a locally stored advert list is read, then
 * hands control to the presenter. initView first loads and filters adverts from a private file and
 * picks one at random into selectedAd, which the presenter can read back through getAdvert. It
 * then starts a two-second fade whose start triggers deferred SDK setup and whose end asks the
 * presenter to check login state. setAdvert opens the advert screen with the given item and closes
 * this one, and onDestroy cancels the fade if it is still running.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.jerryschool.utils.AppInitializer;
import com.renteto.parents.x.utils.parser.SplashAdvFileParser;
import com.renteto.parents.x.utils.parser.SplashAdvParser;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.enter.presenter.SplashPresenter;
import com.renteto.parents.x.ui.enter.view.AdvertView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FiringActivity extends BaseMvpActivity implements AdvertView {
    @Bind(R.id.welcomePage)
    ImageView welcomePage;

    private SplashAdvParser parser;
    /**
     * The parser's result in loadAdverts replaces this whole list; the initial empty list only
     * stands until then.
     */
    private List<AdvertResponse.ResultBean.DataBean> ads = new ArrayList<AdvertResponse.ResultBean.DataBean>();
    /**
     * Stays null when the file is missing or unreadable, or when filtering leaves no usable
     * advert, so getAdvert then returns null.
     */
    private AdvertResponse.ResultBean.DataBean selectedAd;


    private ObjectAnimator welcomeAnimator;

    @Override
    protected Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void injectDependencies() {
        super.injectDependencies();
        //全屏展示
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    protected SplashPresenter newPresenter() {
        return new SplashPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firing;
    }

    @Override
    public void setAdvert(AdvertResponse.ResultBean.DataBean data) {
        SplashAdvActivity.start(getActivityContext(),data);
        // Finishing removes the welcome screen, so pressing back from the advert screen does not
        // return here.
        finish();
    }

    @Override
    public AdvertResponse.ResultBean.DataBean getAdvert() {
        return selectedAd;
    }

    @Override
    protected void initView() {
        // Adverts are loaded synchronously before the fade starts, so selectedAd is settled by the
        // time onAnimationEnd asks the presenter to check login.
        loadAdverts();

        // Fades the image's alpha from 0 (transparent) to 1 (opaque) over 2000 ms.
        welcomeAnimator = ObjectAnimator.ofFloat(welcomePage, "alpha", 0, 1).setDuration(2000);
        welcomeAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                AppInitializer.initLazySdks(ParentApplication.getInstance());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ((SplashPresenter) presenter).checkLoginState();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        welcomeAnimator.start();
    }

    /**
     * Reads splashAdv.xml from the app's private files directory; any exception while opening or
     * parsing is swallowed, leaving ads and selectedAd as they were.
     */
    public void loadAdverts() {
        FileInputStream inputStream = null;
        try {
            inputStream = openFileInput("splashAdv.xml");
            parser = new SplashAdvFileParser();
            ads = parser.parse(inputStream);
            if (!ads.isEmpty()) {
                for (int i = 0; i < ads.size(); i++) {
                    AdvertResponse.ResultBean.DataBean item = ads.get(i);
                    // Keeps only items whose status is exactly "1" and whose filePath is
                    // non-empty; after a removal, i-- makes the next pass revisit the same index,
                    // which now holds the following item. For statuses "1","0","1" with paths set:
                    // i=0 is kept, i=1 is removed and i goes back to 0, then i=1 checks the former
                    // third item.
                    if (!"1".equals(item.status) || TextUtils.isEmpty(item.filePath)) {
                        ads.remove(item);
                        i--;
                    }
                }
            }
            if (!ads.isEmpty()) {
                // nextInt(size) returns 0 to size-1, so two surviving adverts give index 0 or 1
                // with equal chance.
                int random = new Random().nextInt(ads.size());
                selectedAd = ads.get(random);
            }
        } catch (Exception e) {
        } finally {
            // Closed in finally so the stream is released whether parsing succeeded or threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a fade that is still running stops it from driving the view after the
        // activity is destroyed.
        if (welcomeAnimator != null) {
            if (welcomeAnimator.isRunning()) {
                welcomeAnimator.cancel();
            }
        }
    }
}
