/*
 * Shows the parent's profile page. It presents a visitor panel with login and register views when
 * nobody is logged in, and a user panel with avatar and name when someone is. onResume picks the
 * panel from UserSession, and showUserInfo, which also serves ResetView, fills the user panel and
 * loads the avatar through Glide. Taps on order, child, course, homework and invoice entries all
 * reach onClick, which switches on the view id; three entries first send a logged-out user to
 * LoginActivity with a Target naming the screen to open. Login, settings and avatar taps go
 * through throttled RxView streams registered in onViewCreated, and a ParentDetailPresenter backs
 * the fragment.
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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.common.utils.DisplayUtils;
import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.jerryschool.utils.RxHelper;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.x.business.invoice.ui.MyInvoicesActivity;
import com.renteto.parents.app.business.students.ui.MyChildrenActivity;
import com.renteto.parents.x.homework.ui.activity.MyChildWorkActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.enter.activity.LoginActivity;
import com.renteto.parents.x.ui.mine.activity.AppSettingActivity;
import com.renteto.parents.x.ui.mine.activity.ChildrenCoursesActivity;
import com.renteto.parents.x.ui.mine.activity.CustomerServiceActivity;
import com.renteto.parents.x.ui.mine.activity.MyAuditionsActivity;
import com.renteto.parents.x.ui.mine.activity.MyEvaluationsActivity;
import com.renteto.parents.jerryschool.ui.mine.activity.MyOrdersActivity;
import com.renteto.parents.x.ui.mine.activity.PersonInfoActivity;
import com.renteto.parents.x.ui.mine.presenter.ParentDetailPresenter;
import com.renteto.parents.x.ui.mine.view.ResetView;
import com.renteto.parents.x.ui.timetable.activity.ShopCarActivity;
import com.renteto.parents.x.widget.ToolbarWrapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.functions.Action1;

public class MineTempleteFirstFragment extends BaseMvpFragment implements ResetView{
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
    @Bind(R.id.rl_manage_invoice)
    TextView rl_manage_invoice;

    /**
     * toolbarHeight and windowTop stay 0 until the posted runnable in onViewCreated runs after
     * layout.
     */
    private int toolbarHeight = 0;
    /**
     * baseOffset is never reassigned in this class, so it adds 0 to windowTop.
     */
    private int baseOffset = 0;
    private int windowTop = 0;
    private int navBarHeight;

    @Override
    protected BasePresenter createPresenter() {
        return createMinePresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getArguments() must not be null, so the fragment has to be created with an arguments
        // bundle. The navBarHeight key itself may be missing, and the value then falls back to 0.
        navBarHeight = getArguments().getInt("navBarHeight",0);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only one environment value shows the invoice entry; the two other named values and any
        // unlisted value hide it. Because a GONE view receives no clicks, its onClick case is
        // unreachable in those environments.
        switch (AppConfig.environment) {
            case JiaYi:
                rl_manage_invoice.setVisibility(View.VISIBLE);
                break;
            case Jerry:
            case TengFei:
                rl_manage_invoice.setVisibility(View.GONE);
                break;
            default:
                rl_manage_invoice.setVisibility(View.GONE);
                break;
        }

        // Posting to the decor view delays the measurement until after a layout pass. Read
        // directly here, toolbar.getHeight() would still be 0.
        getActivity().getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                toolbarHeight = toolbar.getHeight();
                int[] location = new int[2];
                //toolbar在窗口的位置
                toolbar.getLocationInWindow(location);

                //获取可视区域高度
                Rect rect = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // windowTop corrects the visible frame's top for the status bar and the navigation
                // bar height passed in the arguments. Example: baseOffset 0, a status bar of 63
                // px, navBarHeight 0 and rect.top 63 give 0 - 63 + 0 + 63 = 0. If rect.top were 0,
                // the result would be -63.
                windowTop = baseOffset - DisplayUtils.getStatusBarHeight(getActivity()) + navBarHeight + rect.top;
            }
        });
        //预先注册
        addSubscription(RxView.clicks(login).compose(RxHelper.<Void>throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // No Target is passed, unlike the guarded entries in onClick, which name a screen
                // for LoginActivity to carry.
                LoginActivity.start(MineTempleteFirstFragment.this, null);
            }
        }));

        // The settings button and the avatar use the same pattern as login. Clicks pass through
        // RxHelper.throttle, so repeated taps within its window open one screen, and each
        // subscription is handed to addSubscription.
        addSubscription(RxView.clicks(toolbar.getRightImageButton()).compose(RxHelper.<Void>throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                ActivityNavigator.INSTANCE.start(MineTempleteFirstFragment.this, AppSettingActivity.class);
            }
        }));
        addSubscription(RxView.clicks(head).compose(RxHelper.<Void>throttle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The avatar is GONE while logged out (see onResume), so this tap only arrives for
                // a logged-in user.
                PersonInfoActivity.start(getHostActivity());
            }
        }));
    }


    @Override
    public void onResume() {
        super.onResume();
        // The session is checked on every resume, so coming back from login or settings switches
        // the panels without recreating the fragment.
        if (UserSession.isLoggedIn()) {
            showUserInfo();
        } else {
            /**
             * 刷新界面
             */
            visitorHead.setVisibility(View.VISIBLE);
            visitorArea.setVisibility(View.VISIBLE);
            userArea.setVisibility(View.GONE);
            head.setVisibility(View.GONE);
            // Resetting the image and setting the tag to an empty string marks the avatar as not
            // loaded. The next showUserInfo then fetches it again, even when the same user logs
            // back in.
            head.setImageResource(R.mipmap.user_avatar);
            head.setTag("");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_templete_first;
    }

    protected ParentDetailPresenter createMinePresenter() {
        return new ParentDetailPresenter();
    }

    @OnClick({R.id.tv_evaluate, R.id.rl_all_order, R.id.tv_wait_pay, R.id.tv_wait_paid, R.id.tv_quit, R.id.tv_cancle, R.id.rl_shopping_car, R.id.rl_manage_child, R.id.rl_child_class, R.id.rl_audition_class, R.id.rl_manage_judge, R.id.rl_child_work, R.id.rl_manage_invoice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_all_order://查看全部订单
                // Every order entry opens the same order list with its own pair of int arguments,
                // passed as they stand. For example, all orders passes 0, 0 and waiting-to-pay
                // passes 1, 1.
                MyOrdersActivity.start(getHostActivity(), 0, 0);
                break;
            case R.id.tv_wait_pay://待支付
                MyOrdersActivity.start(getHostActivity(), 1, 1);
                break;
            case R.id.tv_wait_paid://待上课
                MyOrdersActivity.start(getHostActivity(), 3, 2);
                break;
            case R.id.tv_quit://退货/退款
            {
                // Only this entry, child management and invoices check the session in this method.
                // When logged out, they start LoginActivity with a Target whose activityClass
                // names the screen; here and for child management, extra holds this fragment's
                // class name.
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(getHostActivity(), CustomerServiceActivity.class));
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.extra = getClass().getName();
                    target.activityClass = CustomerServiceActivity.class;
                    LoginActivity.start(getHostActivity(), target);
                }
            }
            break;
            case R.id.tv_evaluate://待评价
                MyOrdersActivity.start(getHostActivity(), 2, 7);
                break;
            case R.id.tv_cancle://已取消订单
                MyOrdersActivity.start(getHostActivity(), 4, 5);
                break;
            case R.id.rl_shopping_car://购物车
                // The shopping cart, child courses, auditions, evaluations and homework entries
                // open with no login check in this method.
                ShopCarActivity.launch(getHostActivity(), null);
                break;
            case R.id.rl_manage_child://管理子女
            {
                if (UserSession.isLoggedIn()) {
                    startActivity(new Intent(getHostActivity(), MyChildrenActivity.class));
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.extra = getClass().getName();
                    target.activityClass = MyChildrenActivity.class;
                    LoginActivity.start(getHostActivity(), target);
                }
            }
            break;
            case R.id.rl_child_class://孩子课程
                ChildrenCoursesActivity.start(this, null);
                break;
            case R.id.rl_audition_class://我的试听课
                MyAuditionsActivity.start(getHostActivity());
                break;
            case R.id.rl_manage_judge://课程评价
                MyEvaluationsActivity.start(getHostActivity());
                break;
            case R.id.rl_child_work:
                MyChildWorkActivity.start(getActivity(), 0);
                break;
            case R.id.rl_manage_invoice:
            {
                if (UserSession.isLoggedIn()) {
                    // The same string goes straight to MyInvoicesActivity when logged in, and into
                    // target.extra when logged out.
                    MyInvoicesActivity.start(getHostActivity(), "400-000-0000");
                } else {
                    LoginActivity.Target target = new LoginActivity.Target();
                    target.activityClass = MyInvoicesActivity.class;
                    target.extra = "400-000-0000";
                    LoginActivity.start(getHostActivity(), target);
                }
            }
            break;
        }
    }


    @Override
    public void showUserInfo() {
        visitorHead.setVisibility(View.GONE);
        visitorArea.setVisibility(View.GONE);
        userArea.setVisibility(View.VISIBLE);
        head.setVisibility(View.VISIBLE);
        // Falls back to the phone number when the nickname is null or empty.
        if (!TextUtils.isEmpty(UserSession.getNickname())) {
            userName.setText(UserSession.getNickname());
        } else {
            userName.setText(UserSession.getPhone());
        }
        // The avatar is fetched again only when the tag holds no URL or a different one. After
        // logout or a failed load the tag is an empty string. If the tag already equals the
        // session's URL, the bitmap already shown stays and no request is made.
        if (head.getTag() == null || "".equals(head.getTag()) || !head.getTag().equals(UserSession.getAvatarUrl())) {
            // The default avatar is shown while the new one loads, so an old user's picture is not
            // left in place.
            head.setImageResource(R.mipmap.user_avatar);
            final String avatarUrl = UserSession.getAvatarUrl();
            // Glide is given the application context, so the request is not bound to this
            // fragment's lifecycle and can finish after the view is destroyed. Both callbacks
            // therefore check head, which unbind sets to null.
            Glide.with(ParentApplication.getInstance()).load(avatarUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> anim) {
                    // The result is dropped when the session's URL changed after the request
                    // began. This keeps a slow earlier download from replacing a newer avatar. The
                    // tag is set only here, on a successful load.
                    if (head != null && TextUtils.equals(avatarUrl, UserSession.getAvatarUrl())) {
                        head.setImageBitmap(resource);
                        head.setTag(avatarUrl);
                    }
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    if (head != null) {
                        // Clearing the tag on failure makes the next showUserInfo retry the load
                        // instead of treating the avatar as current.
                        head.setTag("");
                    }
                }
            });
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null before the view is created and after it is destroyed, so a hint
        // arriving then only reaches the super call.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
            // Each time the page becomes visible to a logged-in user, the presenter is asked to
            // reload the parent's details.
            if (isVisibleToUser && UserSession.isLoggedIn()) {
                ((ParentDetailPresenter) presenter).loadParentDetail();
            }
        }
    }
}
