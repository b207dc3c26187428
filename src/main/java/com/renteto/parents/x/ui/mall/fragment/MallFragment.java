/*
 * Shows the mall page in a WebView and manages its load, error and retry cycle. The first load is
 * posted so it runs after onViewCreated has installed the clients and settings, and loadHomeUrl
 * either posts the parent id to the mall address or reloads a recorded failed address. The
 * WebViewClient records main-frame failures in failedUrl and loadSucceeded and swaps in the error
 * page. The WebChromeClient brings the web view back at 100 percent only while loadSucceeded
 * holds, and the error page's refresh resets that flag and calls loadHomeUrl again, as
 * MallPresenter can through MallView.
 */
package com.renteto.parents.x.ui.mall.fragment;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.renteto.parents.common.framework.Presenter;
import com.renteto.parents.common.utils.HttpConfig;
import com.renteto.parents.jerryschool.utils.LogUtils;
import com.renteto.parents.x.R;
import com.renteto.parents.jerryschool.UserSession;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpFragment;
import com.renteto.parents.x.ui.callback.ActionListener;
import com.renteto.parents.x.ui.callback.Readiness;
import com.renteto.parents.x.ui.mall.presenter.MallPresenter;
import com.renteto.parents.x.ui.mall.view.MallView;
import com.renteto.parents.x.ui.mall.widget.ReleaseWebView;
import com.renteto.parents.jerryschool.utils.AppConstants;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;

import java.io.UnsupportedEncodingException;

/**
 * As Readiness, the fragment is ready when the web view has history to go back to, and onReset
 * steps back one page.
 */
public class MallFragment extends BaseMvpFragment implements ActionListener, Readiness, MallView {
    @Bind(R.id.statusBarPlaceHolder)
    View statusBarPlaceHolder;
    @Bind(R.id.webClient)
    ReleaseWebView webClient;
    @Bind(R.id.toolbar)
    ToolbarWrapper toolbar;
    @Bind(R.id.errorPage)
    EmptyPageLayout errorPage;

    /**
     * Cleared by a main-frame error and set again only by the refresh listener, so after a failure
     * the web view stays hidden even when progress reaches 100.
     */
    private boolean loadSucceeded = true;
    /**
     * Null or empty makes loadHomeUrl post to the home address, otherwise it reloads this one; set
     * from the failing request on Lollipop and later, and cleared whenever a link is followed.
     */
    private String failedUrl = null;

    @Override
    protected Presenter createPresenter() {
        return createMallPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    protected MallPresenter createMallPresenter(){
        return new MallPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only logged; the requests below use the literal mall address, not this built URL.
        LogUtils.Logger.INSTANCE.log("MallFragment", HttpConfig.buildUrl(getAppContext(), "https://mall.example/jrapi"));
        // The 5 ms post defers the first load until onViewCreated has returned, so the clients,
        // JavaScript setting and refresh listener below are already in place.
        webClient.postDelayed(new Runnable() {
            @Override
            public void run() {
                showLoading();
                loadHomeUrl();
            }
        }, 5);

        webClient.setWebViewClient(new WebViewClient() {
            private boolean isHttpUrl(String url) {
                return !TextUtils.isEmpty(url) && (url.startsWith("https://") || url.startsWith("http://"));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Clearing here makes a later refresh go back to the home page rather than to an
                // address that failed before this navigation.
                failedUrl = null;
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                // Returning true cancels the navigation, so file and content links are never
                // opened in this view.
                if ("file".equalsIgnoreCase(scheme) || "content".equalsIgnoreCase(scheme)) {
                    return true;
                }
                // Web links load in this same view; any other scheme returns false and is left to
                // the WebView.
                if (isHttpUrl(url)) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // On Lollipop and later, errors for sub-resources such as images are ignored; on
                // older versions every reported error counts as a page failure.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !request.isForMainFrame()) {
                    return;
                }
                // Remember the failed address so a refresh reloads it
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Uri uri = request.getUrl();
                    failedUrl = uri.toString();
                }
                // Stops onProgressChanged from revealing the web view again when this failed load
                // reaches 100.
                loadSucceeded = false;
                if (errorPage != null) {
                    errorPage.setVisibility(View.VISIBLE);
                    errorPage.showErrorPage();
                    webClient.setVisibility(View.GONE);
                }
            }
        });
        webClient.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100, so this fires only on completion; the loading
                // indicator is hidden whether or not the load succeeded.
                if (newProgress > 99) {
                    hideLoading();
                    if (loadSucceeded) {
                        if (errorPage != null) {
                            errorPage.setVisibility(View.GONE);
                            webClient.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title becomes the toolbar title on every page load.
                toolbar.setCenterTitle(title);
            }
        });
        errorPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting the flag first lets a successful retry show the web view again;
                // loadHomeUrl picks failedUrl or the home post.
                loadSucceeded = true;
                showLoading();
                loadHomeUrl();
            }
        });
        webClient.getSettings().setSupportZoom(false);
        // JavaScript is on for the first load; onStop turns it off and onResume turns it back on.
        webClient.getSettings().setJavaScriptEnabled(true);
        HttpConfig.setCookieEnabled(getAppContext(), true);
    }

    @Override
    public void loadHomeUrl() {
        try {
            // Example: with no recorded failure and parent id 42, the body "oid=42&islogin=1" is
            // encoded as UTF-8 and sent as a POST.
            if (TextUtils.isEmpty(failedUrl)) {
                webClient.postUrl("https://mall.example/jrapi", String.format("oid=%s&islogin=%s", UserSession.getParentId(), "1").getBytes("utf-8"));
            } else {
                webClient.loadUrl(failedUrl);
            }
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is supported on every Java platform, so this branch only logs.
            e.printStackTrace();
        }
    }

    @Override
    public void onAction() {
        if (statusBarPlaceHolder != null) {
            statusBarPlaceHolder.setBackgroundColor(AppConstants.primaryColor);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() != null) {
            // Hides the whole fragment view while it is not the visible page; before the view
            // exists getView is null and only the superclass call runs.
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean isReady() {
        // Has no null check, so it is valid only while the view is bound.
        return webClient.canGoBack();
    }

    @Override
    public void onReset() {
        // Pairs with isReady, which reports whether a previous entry exists.
        webClient.goBack();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webClient != null) {
            webClient.getSettings().setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webClient != null) {
            // Null checks cover calls that arrive after the bound fields are cleared.
            webClient.getSettings().setJavaScriptEnabled(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webClient != null) {
            try {
                // Child views are removed before destroy, and any exception is logged so teardown
                // continues.
                webClient.removeAllViews();
                webClient.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
