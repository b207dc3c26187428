/*
 * Shows an advertisement page in a full-screen WebView, using a URL passed in the launching
 * intent. The page is requested by POST with a form body that carries the logged-in user's id, or
 * blank fields when no one is logged in. Links to web, file and content addresses stay inside the
 * view. A main-frame load error records the failing address and shows the error layout, and later
 * progress updates bring the content back. The back key walks the WebView history first; when the
 * activity is destroyed under the JiaYi environment it launches the next screen based on login and
 * cached city state.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.common.utils.ActivityNavigator;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.config.AppConfig;
import com.renteto.parents.jerryschool.ui.MainActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpStatusActivity;
import com.renteto.parents.x.ui.enter.activity.PwdLoginActivity;
import com.renteto.parents.x.ui.enter.presenter.DefaultPresenter;
import com.renteto.parents.x.ui.enter.view.EmptyView;
import com.renteto.parents.jerryschool.utils.CacheUtils;

import java.io.UnsupportedEncodingException;

/**
 * 广告
 */
public class AdvertWebViewActivity extends BaseMvpStatusActivity implements EmptyView {
    @Bind(R.id.client)
    WebView client;//网页视图
    @Bind(R.id.loadingBar)
    ProgressBar loadingBar;

    /**
     * Target address read from the intent in onViewReady; every POST in loadPage and onViewReady
     * goes to it.
     */
    private String url;
    /**
     * Address of the last main-frame page that failed. When it is null or empty, the next loadPage
     * posts to url again; otherwise loadPage reloads this address. shouldOverrideUrlLoading clears
     * it on each new navigation.
     */
    private String errorUrl = null;


    /**
     * Stores the address under WEB_PAGE_URL, the key that onViewReady reads back.
     */
    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, AdvertWebViewActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        activity.startActivity(intent);
    }

    @Override
    protected void initViews() {
        setToolbarVisible(false);
    }

    @Override
    protected void initData() {
        loadPage();
    }

    /**
     * Re-requests the page. With no recorded error it posts the same body that onViewReady sends;
     * for example, user id 42 gives oid=42&islogin=1&ut=2, encoded as UTF-8.
     */
    public void loadPage() {
        if (TextUtils.isEmpty(errorUrl)) {
            if (UserSession.isLoggedIn()) {
                try {
                    client.postUrl(url, String.format("oid=%s&islogin=1&ut=2", UserSession.getUserId()).getBytes("utf-8"));
                    Log.d("webViewURL---->", String.format("oid=%s&islogin=1&ut=2", UserSession.getUserId()));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Logged-out users still send the ut field, with oid and islogin left empty.
                    client.postUrl(url, String.format("oid=&islogin=&ut=2").getBytes("utf-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // retry the page that failed last time
            client.loadUrl(errorUrl);
        }
    }

    @Override
    protected void onViewReady() {
        url = getIntent().getStringExtra("WEB_PAGE_URL");
        // Enabled before the POST below so the page's scripts can run.
        client.getSettings().setJavaScriptEnabled(true);
        if (UserSession.isLoggedIn()) {
            try {
                client.postUrl(url, String.format("oid=%s&islogin=1&ut=2", UserSession.getUserId()).getBytes("utf-8"));
                Log.d("webViewURL---->", String.format("oid=%s&islogin=1&ut=2", UserSession.getUserId()));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            try {
                client.postUrl(url, String.format("oid=&islogin=&ut=2").getBytes("utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        client.setWebViewClient(new WebViewClient() {
            // Addresses with these schemes are loaded inside this WebView; an empty address or any
            // other scheme gives false.
            private boolean isHttpUrl(String url) {
                return (!TextUtils.isEmpty(url)) && (url.startsWith("https://") || (url.startsWith("http://")) || url.startsWith("file:///") || url.startsWith("content://"));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any new navigation drops the remembered failure, so a later loadPage posts to
                // url instead of retrying an old address.
                errorUrl = null;
                // Returning true tells the WebView the load was handled here; returning false lets
                // the WebView process other schemes itself.
                if (isHttpUrl(url)) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from sub-resources such as images are ignored, so only a failed main
                // document swaps in the error layout.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !request.isForMainFrame()) {
                    return;
                }
                // getUrl on the request exists only from Lollipop on; below that, errorUrl stays
                // unset and loadPage posts to url again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    errorUrl = request.getUrl().toString();
                }
                statusLayoutManager.showError();
            }
        });
        client.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Every progress step shows the content layout, which replaces an earlier error
                // view once a retry starts loading. The bar hides at 100, and nothing here makes
                // it visible again.
                loadingBar.setProgress(newProgress);
                statusLayoutManager.showContent();
                if (newProgress == 100) {
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert_webview;
    }

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    protected DefaultPresenter newPresenter() {
        return new DefaultPresenter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history while there is any, and only then falls through to
        // closing the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && client.canGoBack()) {
            client.goBack();//返回上一页面
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // Under JiaYi, closing the advert opens the next screen: the password login when logged
        // out, otherwise the main screen when a last city is cached, or city selection when none
        // is.
        switch (AppConfig.environment) {
            case JiaYi:
                if (!UserSession.isLoggedIn()) {
                    ActivityNavigator.INSTANCE.launch(this, PwdLoginActivity.class);
                    break;
                }
                if (CacheUtils.getLastCity() != null) {
                    ActivityNavigator.INSTANCE.launch(this, MainActivity.class);
                } else {
                    ActivityNavigator.INSTANCE.launch(this, ChangeCityActivity.class);
                }
                break;
            default:
                break;
        }
        // Child views are removed before destroy, and any exception from destroy is caught so that
        // super.onDestroy still runs.
        if (client != null) {
            client.removeAllViews();
            try {
                client.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        super.onDestroy();
    }
}
