/*
 * Shows either a visitor header with login and register controls or a signed-in header with name
 * and avatar, and turns taps on its rows into launches of other activities. onAttach reads
 * navBarHeight. onViewCreated sets environment-dependent visibility, schedules a post-layout
 * measurement and wires Rx click streams. onResume and refreshUserInfo switch headers using
 * UserSession, and onClick maps each bound row id to a destination, sending logged-out users to
 * login first for three rows. setUserVisibleHint asks the MinePresenter to reload parent details
 * when the page becomes visible to a logged-in user.
 */
package com.renteto.parents.x.ui.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.business.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.app.business.students.ui.MyChildrenActivity;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.presenter.MinePresenter;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.view.MineView;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.widget.PullToZoomScrollView;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jakewharton.rxbinding.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

public class MineFragment extends BaseMvpFragment implements MineView {

    @Bind(R.id.head)
    CircleImageView head;
    @Bind(R.id.visitorHead)
    ImageView visitorHead;
    @Bind(R.id.login)
    TextView login;
    @Bind(R.id.register)
    Button register;
    @Bind(R.id.visitorArea)
    LinearLayout visitorArea;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.balance)
    TextView balance;
    @Bind(R.id.userArea)
    LinearLayout userArea;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.scroller)
    PullToZoomScrollView scroller;
    @Bind(R.id.rl_manage_invoice)
    RelativeLayout rl_manage_invoice;


    /**
     * These three fields start at 0 and are filled only by the runnable posted in onViewCreated,
     * so anything that reads them before the first layout pass sees zeros.
     */
    private int toolbarHeight = 0;
    private int scrollContentHeight = 0;
    private int scrollThreshold = 0;
    /**
     * Height read from the arguments bundle under the key navBarHeight, or 0 when the key is
     * absent. It is added into scrollThreshold.
     */
    private int navBarHeight;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to buildPresenter so that a subclass can supply its own MinePresenter. The
        // cast in setUserVisibleHint relies on the presenter coming from here.
        return buildPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before the fragment attaches. Without a bundle, getArguments()
        // returns null and this call throws a NullPointerException.
        navBarHeight = getArguments().getInt("navBarHeight", 0);
    }

    protected MinePresenter buildPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //只有 JiaYi 显示发票管理
        switch (AppConfig.environment){
            case Jerry:
            case TengFei:
                rl_manage_invoice.setVisibility(View.GONE);
                break;
            case JiaYi:
                rl_manage_invoice.setVisibility(View.VISIBLE);
                break;
            default:
                rl_manage_invoice.setVisibility(View.GONE);
                break;
        }
        //布局完成后计算滚动阈值
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                toolbarHeight = toolbar.getHeight();
                final int[] location = new int[2];
                toolbar.getLocationInWindow(location);
                // getChildAt(0) is the scroll view's content child, so this is the full content
                // height, not the visible viewport.
                scrollContentHeight = scroller.getChildAt(0).getHeight();
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // Top of the visible frame plus content height, minus screen height, plus nav bar
                // height. Example: rect.top 60, content 2400, screen 1920 and navBarHeight 120
                // give 60 + 2400 - 1920 + 120 = 660. Content shorter than the screen can make the
                // result zero or negative.
                scrollThreshold = rect.top + scrollContentHeight - DisplayUtils.getScreenHeight(getActivity()) + navBarHeight;
            }
        });
        //事件监听
        addSubscription(RxView.clicks(login)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Passes null where the gated rows in onClick pass a Target naming a
                        // destination.
                        LoginActivity.start(MineFragment.this, null);
                    }
                }));
        addSubscription(RxView.clicks(toolbar.getRightImageButton())
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        ActivityNavigator.INSTANCE.launch(MineFragment.this, AppSettingActivity.class);
                    }
                }));
        addSubscription(RxView.clicks(head)
                .compose(RxHelper.<Void>clickTransformer())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        PersonInfoActivity.start(getBaseActivity());
                    }
                }));
        scroller.setOnScrollChangedDelegate(new PullToZoomScrollView.OnScrollChangedDelegate() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (scrollThreshold > toolbarHeight) {
                    int alpha = (t * 255 / scrollThreshold) * 2;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header follows a login or logout that happened on another
        // screen.
        if (UserSession.isLogin()) {
            refreshUserInfo();
        } else {
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            // Resetting the placeholder and an empty tag makes refreshUserInfo fetch the avatar
            // again after the next login, even when the URL is the same.
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }

    @Override
    public void refreshUserInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(UserSession.getNickName())) {
            userName.setText(UserSession.getNickName());
        } else {
            userName.setText(UserSession.getAccount());
        }
        // head's tag records the URL of the avatar currently shown, and null or empty means none
        // has loaded. A fetch starts only then or when the session URL differs. Example: on a
        // second resume with an unchanged URL, the tag matches and no request is made.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(UserSession.getAvatarUrl())) {
            head.setImageResource(R.mipmap.user_avatar);
            // The load uses the application context, so the request is not tied to this fragment's
            // lifecycle and can finish after unbind has nulled the views. Each callback therefore
            // checks head for null.
            Glide.with(ParentApplication.getContext()).load(UserSession.getAvatarUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    if (head != null) {
                        head.setImageBitmap(resource);
                        // The tag is set only on success, so a later refresh with the same URL
                        // skips the load.
                        head.setTag(UserSession.getAvatarUrl());
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (head != null) {
                        // An empty tag after a failure makes the next refreshUserInfo try again,
                        // and the placeholder set before the load stays visible.
                        head.setTag("");
                    }
                }
            });
        }
    }

    @OnClick({R.id.rl_all_order, R.id.tv_wait_pay, R.id.tv_cancle,
            R.id.rl_shopping_car, R.id.rl_manage_child, R.id.rl_child_class, R.id.tv_normal_class, R.id.tv_complete_class, R.id.rl_audition_class, R.id.tv_wait_judge, R.id.rl_manage_judge, R.id.rl_child_work, R.id.rl_manage_invoice})
    public void onClick(View view) {
        // Each id listed in @OnClick has a binder listener. An id without a case reaches default
        // and does nothing.
        switch (view.getId()) {
            case R.id.rl_all_order:
                // MyOrdersActivity takes two integers. The rows pass the fixed pairs 0,0, 1,1 and
                // 2,6, whose meaning is defined in that activity.
                MyOrdersActivity.start(getBaseActivity(), 0, 0);
                break;
            case R.id.tv_wait_pay:
                MyOrdersActivity.start(getBaseActivity(), 1, 1);
                break;
            case R.id.tv_cancle:
                // A logged-out user gets LoginActivity with a Target that records
                // CustomerServiceActivity as the destination and this class's name as the extra.
                if (UserSession.isLogin()) {
                    startActivity(new Intent(getBaseActivity(), CustomerServiceActivity.class));
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.extra = getClass().getName();
                    target.activityClass = CustomerServiceActivity.class;
                    LoginActivity.start(getBaseActivity(), target);
                }

                break;
            case R.id.rl_shopping_car:
                ShopCarActivity.launch(getBaseActivity(),null);
                break;
            case R.id.rl_manage_child:
                // Same gating as the customer service row, with MyChildrenActivity as the Target
                // class.
                if (UserSession.isLogin()) {
                    startActivity(new Intent(getBaseActivity(), MyChildrenActivity.class));
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.extra = getClass().getName();
                    target.activityClass = MyChildrenActivity.class;
                    LoginActivity.start(getBaseActivity(), target);
                }
                break;
            case R.id.rl_child_class:
                //全部课程
                ChildrenCoursesActivity.start(this, null);
                break;
            case R.id.tv_normal_class:
                //在读
                ChildrenCoursesActivity.start(this, "1");
                break;
            case R.id.tv_complete_class:
                //已结业
                ChildrenCoursesActivity.start(this, "3");
                break;
            case R.id.rl_audition_class:
                MyAuditionsActivity.start(getBaseActivity());
                break;
            case R.id.tv_wait_judge:
                MyOrdersActivity.start(getBaseActivity(), 2, 6);
                break;
            case R.id.rl_manage_judge:
                MyEvaluationsActivity.start(getBaseActivity());
                break;
            case R.id.rl_child_work:
                // Unlike the other rows, this one passes getActivity() rather than
                // getBaseActivity().
                MyChildWorkActivity.start(getActivity(),0);
                break;
            case R.id.rl_manage_invoice:
                if (UserSession.isLogin()) {
                    // The same string goes straight to MyInvoicesActivity when logged in and
                    // becomes the Target extra when not, so both paths hand over the same value.
                    // This Target carries no class name as its extra, unlike the other gated rows.
                    MyInvoicesActivity.start(getBaseActivity(),"400-000-0000");
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.activityClass = MyInvoicesActivity.class;
                    target.extra = "400-000-0000";
                    LoginActivity.start(getBaseActivity(), target);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // May be called before the view exists, when getView() is null, so only the hint is
        // stored. Once a view exists, it is set to GONE while the page is not visible.
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            // Reloads each time the page becomes visible to a logged-in user. The cast holds
            // because createPresenter returns buildPresenter's MinePresenter.
            if (isVisibleToUser && UserSession.isLogin()) {
                ((MinePresenter) presenter).loadParentDetail();
            }
        }
    }

}
