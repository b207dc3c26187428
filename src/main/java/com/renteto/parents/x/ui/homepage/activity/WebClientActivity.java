/*
 * Shows a web page or a block of HTML in a WebView screen. Three static helpers start it, passing
 * the address or HTML, a title, the cover-site-title flag and the H5 flag as Intent extras. The
 * cover flag picks the layout. initView reads the extras and loads the content. It also wires a
 * chrome client for title and progress, a view client that keeps navigation inside the WebView and
 * records main-frame errors, and a retry on the empty page. The error callback, the progress
 * callback and the retry handler share the loadSucceeded flag.
 */
package com.renteto.parents.x.ui.homepage.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.renteto.parents.common.framework.BasePresenter;
import com.renteto.parents.x.R;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpActivity;
import com.renteto.parents.x.ui.base.upgrade.BaseMvpPresenter;
import com.renteto.parents.x.ui.base.upgrade.BaseView;
import com.renteto.parents.x.widget.EmptyPageLayout;
import com.renteto.parents.x.widget.ToolbarWrapper;

public class WebClientActivity extends BaseMvpActivity implements BaseView {
    private EmptyPageLayout emptyPage;
    private WebView webView;
    private ProgressBar loadingBar;
    private String pageUrl;
    private String pageTitle;
    /**
     * Set from the "ISH5" extra; it decides between loading an address and loading HTML text.
     */
    private boolean isH5=true;
    /**
     * Cleared by a main-frame error and set again on retry; while it is false, reaching full
     * progress leaves the error page showing.
     */
    private boolean loadSucceeded=true;
    @Override protected BasePresenter createPresenter() {
        return createPresenterFactory();
    }

    /**
     * This helper and startFromFragment always send ISH5 as true; only startWithH5Flag lets the
     * caller choose.
     */
    public static void startFromActivity(Activity from, String pageTitle, String url, boolean coverSiteTitle) {
        Intent intent = new Intent(from, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", pageTitle);
        intent.putExtra("ISH5", true);
        from.startActivity(intent);
    }

    public static void startFromFragment(Fragment from, String pageTitle, String url, boolean coverSiteTitle) {
        Intent intent = new Intent(from.getActivity(), WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", pageTitle);
        intent.putExtra("ISH5", true);
        from.startActivity(intent);
    }

    public static void startWithH5Flag(Activity from, String pageTitle, String url, boolean coverSiteTitle,boolean isH5) {
        Intent intent = new Intent(from, WebClientActivity.class);
        intent.putExtra("WEB_PAGE_URL", url);
        intent.putExtra("COVER_SITE_TITLE", coverSiteTitle);
        intent.putExtra("TITLE", pageTitle);
        intent.putExtra("ISH5", isH5);
        from.startActivity(intent);
    }

    @Override protected int getLayoutId() {
        // A missing extra counts as false and picks the plain layout.
        return getIntent().getBooleanExtra("COVER_SITE_TITLE", false) ? R.layout.activity_web_client_cover_site_title : R.layout.activity_web_client;
    }

    protected BaseMvpPresenter<BaseView> createPresenterFactory() {
        // The presenter adds nothing of its own; a subclass can override this protected factory to
        // supply another one.
        return new BaseMvpPresenter<BaseView>() {
        };
    }

    @Override protected void initView() {
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);
        webView = (WebView) findViewById(R.id.client);
        loadingBar = (ProgressBar) findViewById(R.id.loadingBar);

        pageUrl = getIntent().getStringExtra("WEB_PAGE_URL");
        pageTitle = getIntent().getStringExtra("TITLE");
        // Defaults to true when the extra is absent, so the content is treated as an address.
        isH5=getIntent().getBooleanExtra("ISH5",true);
        if (isH5) {
            webView.loadUrl(pageUrl);
        } else {
            // Not an H5 page: the extra carries raw HTML content
            webView.loadDataWithBaseURL(null, pageUrl, "text/html", "utf-8", null);
        }


        // A title passed in the Intent is fixed; the page's own title is used below only when none
        // was passed.
        if (!TextUtils.isEmpty(pageTitle)) {
            ((ToolbarWrapper) toolbar).setCenterTitle(pageTitle);
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onReceivedTitle(WebView view, String title) {
                if (toolbar != null && !TextUtils.isEmpty(title) && TextUtils.isEmpty(pageTitle)) {
                    ((ToolbarWrapper) toolbar).setCenterTitle(title);
                }
            }

            @Override public void onProgressChanged(WebView view, int newProgress) {
                loadingBar.setProgress(newProgress);
                // Only a value of 100 passes this check; the loading bar hides then whether or not
                // the load worked.
                if (newProgress > 99) {
                    if (loadSucceeded) {
                        if (emptyPage != null) {
                            emptyPage.setVisibility(View.GONE);
                            webView.setVisibility(View.VISIBLE);
                        }
                    }
                    loadingBar.setVisibility(View.GONE);
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link followed loads in this same WebView, and returning true marks the
                // navigation as handled.
                view.loadUrl(url);
                return true;
            }

            @Override public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from images, scripts or frames inside the page are ignored; only a failed
                // main document switches to the error page.
                if (!request.isForMainFrame()) {
                    return;
                }
                loadSucceeded = false;
                // The bar is shown again at 0, so it is visible when a retry starts.
                loadingBar.setVisibility(View.VISIBLE);
                loadingBar.setProgress(0);
                if (emptyPage != null) {
                    emptyPage.setVisibility(View.VISIBLE);
                    emptyPage.showError();
                    webView.setVisibility(View.GONE);
                }
            }
        });
        emptyPage.setOnRefreshListener(new EmptyPageLayout.EmptyPageRefreshListener() {
            @Override public void onRefresh() {
                // Reset before reloading so that reaching 100 on the retry hides the error page
                // again.
                loadSucceeded = true;
                if (isH5) {
                    webView.loadUrl(pageUrl);
                } else {
                    webView.loadDataWithBaseURL(null, pageUrl, "text/html", "utf-8", null);
                }
            }
        });
    }

    @Override protected void onDestroy() {
        // Child views are removed before destroy. An exception from destroy is printed and does
        // not stop super.onDestroy from running.
        if (webView != null) {
            webView.removeAllViews();
            try{
                webView.destroy();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
