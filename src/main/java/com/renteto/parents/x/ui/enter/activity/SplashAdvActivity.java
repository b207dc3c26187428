/*
 * Full-screen splash advertisement that runs before the app's next screen. The advert comes from
 * the splashAdvert extra, and Glide loads its image from a local file. Once the image is ready, a
 * Timer ticks each second: it decrements countDown on its own thread and posts a message. The
 * main-thread handler then updates the label and, at zero, calls navigateNext, unless a tap on the
 * image has already taken over. A missing advert, an empty file path or a failed load goes
 * straight to navigateNext. That method picks the login, city-choice or main screen according to
 * AppConfig.environment, then finishes this activity.
 */
package com.renteto.parents.x.ui.enter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renteto.parents.api.response.AdvertResponse;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.jerryschool.utils.ActivityStack;
import com.renteto.parents.x.ParentApplication;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.ui.homepage.activity.AdvertWebViewActivity;
import com.renteto.parents.x.ui.homepage.activity.ChangeCityActivity;
import com.renteto.parents.jerryschool.utils.CacheUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class SplashAdvActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView splashImage;
    TextView countDownText;
    RelativeLayout countDownLayout;
    private AdvertResponse.ResultBean.DataBean  advert;
    /**
     * Cleared when the image is tapped, so a tick that reaches zero afterwards does not also
     * navigate.
     */
    private boolean autoJump = true;
    //倒计时时间
    private int countDown = 3;
    //定时器
    Timer timer = new Timer();
    /**
     * The handler is created when the activity is constructed on the main thread, so the label and
     * layout changes below run there rather than on the Timer thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    countDownText.setText(countDown + "");
                    // Example: countDown starts at 3; ticks at 1 s, 2 s and 3 s leave 2, 1 and 0.
                    // On the third tick the label shows 0, the layout is hidden, and navigateNext
                    // runs, which cancels the timer.
                    if (countDown < 1) {
                        countDownLayout.setVisibility(View.GONE);
                        if (autoJump) {
                            navigateNext();
                        }
                    }
                    break;
                default:
                    break;

            }
        }
    };
    TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // This runs on the Timer's background thread; the handler on the main thread reads the
            // new value.
            countDown--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };


    public static void start(Activity activity, AdvertResponse.ResultBean.DataBean bean) {
        Intent intent = new Intent(activity, SplashAdvActivity.class);
        // showSplashImage reads the advert back from the extras under this same key.
        intent.putExtra("splashAdvert",bean);
        ActivityNavigator.Launcher.start(activity,intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView, so the splash is laid out without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The activity is registered here and removed in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        setContentView(R.layout.activity_splash_adv);
        initViews();
        showSplashImage();
    }

    public void initViews() {
        splashImage = (ImageView) findViewById(R.id.ivSplash);
        countDownText = (TextView) findViewById(R.id.tvCountDown);
        countDownLayout = (RelativeLayout) findViewById(R.id.rlCountDown);
        splashImage.setOnClickListener(this);
        countDownLayout.setOnClickListener(this);
    }

    protected void showSplashImage() {
        advert = (AdvertResponse.ResultBean.DataBean) getIntent().getExtras().get("splashAdvert");
        // A null advert or an empty file path skips the countdown and moves on at once.
        if (advert != null&& !TextUtils.isEmpty(advert.filePath)){
            // With the application context, Glide ties the request to the application's lifecycle
            // instead of this activity's.
            Glide.with(ParentApplication.getContext())
                    .load(new File(advert.filePath))
                    .into(new GlideDrawableImageViewTarget(splashImage){
                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            super.onResourceReady(resource, glideAnimation);
                            // timer is null once navigateNext has run, for example after the
                            // countdown area was tapped before the image loaded, so no countdown
                            // starts then; otherwise the first tick comes after 1000 ms and then
                            // every 1000 ms.
                            if(timer!=null){
                                timer.schedule(timerTask,1000, 1000);
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorImage) {
                            super.onLoadFailed(e, errorImage);
                            // A failed load does not wait for a countdown.
                            navigateNext();
                        }
                    });
        }else{
            navigateNext();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSplash:
                // JiaYi opens only the advert link; the other environments first start
                // MainActivity on page 0 and then the advert link; every branch finishes the
                // splash.
                autoJump = false;
                switch (AppConfig.environment){
                    case JiaYi:
                        AdvertWebViewActivity.start(this,advert.jump_link);
                        finish();
                        break;
                    case TengFei:
                    case Jerry:
                        MainActivity.startWithPageIndex(this,0);
                        AdvertWebViewActivity.start(this,advert.jump_link);
                        finish();
                        break;
                    default:
                        MainActivity.startWithPageIndex(this,0);
                        AdvertWebViewActivity.start(this,advert.jump_link);
                        finish();
                        break;
                }
                break;
            case R.id.rlCountDown:
                navigateNext();
                break;
        }
    }

    private void navigateNext() {
        // Cancelled before opening the next screen so no further ticks arrive; nulled so an image
        // shown after a skip starts no countdown.
        if (timer!=null){
            timer.cancel();
            timer = null;
        }
        // Only JiaYi checks login first; every environment then sends a user with no cached city
        // to city selection and everyone else to MainActivity.
        switch (AppConfig.environment){
            case JiaYi:
                if(!UserSession.isLoggedIn()){
                    ActivityNavigator.Launcher.startClass(this,PwdLoginActivity.class);
                }else if (CacheUtils.getLastCity() == null) {
                    ActivityNavigator.Launcher.startClass(this, ChangeCityActivity.class);
                }else{
                    ActivityNavigator.Launcher.startClass(this, MainActivity.class);
                }
                break;
            case TengFei:
            case Jerry:
                if (CacheUtils.getLastCity() == null) {
                    ActivityNavigator.Launcher.startClass(this, ChangeCityActivity.class);
                } else {
                    ActivityNavigator.Launcher.startClass(this, MainActivity.class);
                }
                break;
            default:
                if (CacheUtils.getLastCity() == null) {
                    ActivityNavigator.Launcher.startClass(this, ChangeCityActivity.class);
                } else {
                    ActivityNavigator.Launcher.startClass(this, MainActivity.class);
                }
                break;
        }
        // Runs after every branch, so the splash never stays on the back stack behind the next
        // screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        // The timer is still set when the activity is destroyed without navigateNext, for example
        // after an image tap or a back press, and it is stopped here so no tick posts to a
        // finished screen.
        if(timer!=null){
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }
}
