/*
 * Shows a shopping-cart web page in an AdvancedWebView, with a title, a progress bar, a refresh
 * bar and a reload bar. inflateLayout stores the web view and title in static fields, which the
 * static handleBackKey also reads. Every instance therefore shares one web view reference, and
 * those statics are valid only between inflateLayout and onDestroyView. loadData posts a delayed
 * message that makes the handler load homeUrl, while initData installs the clients that track
 * progress and title, clear history on cart pages, and send non-web links to installed apps.
 * fromCartButton is set by link clicks and by the reload bar, and it decides whether the back key
 * navigates inside the page.
 */
package com.dralera.shoppingguide.ui.fragment.index;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app513119.R;
import com.dralera.shoppingguide.ui.fragment.base.BaseFragment;
import com.dralera.shoppingguide.util.LogUtil;
import com.dralera.shoppingguide.util.PackageUtil;
import com.dralera.shoppingguide.util.WebPageHelper;

import im.delight.android.webview.AdvancedWebView;

/**
 * 购物车 标题 webview
 */
public class IndexShopCarFragment extends BaseFragment implements View.OnClickListener, AdvancedWebView.Listener {

    private static AdvancedWebView webView;
    @Bind(R.id.linear_shop_car_top_refresh)
    LinearLayout linearShopCarTopRefresh;
    @Bind(R.id.linear_shop_car_top_load_base)
    LinearLayout linearShopCarTopReload;
    @Bind(R.id.tv_fix)
    TextView tvFix;
    @Bind(R.id.progress_shop_car)
    ProgressBar progressShopCar;
    private static TextView titleView;

    private static String homeUrl = "http://h5.m.taobao.com/mlapp/cart.html";
    private static boolean fromCartButton = false;//为 true 时返回键不在网页内后退
    /**
     * Message 0 loads homeUrl, and message 1 is accepted but does nothing. The no-argument Handler
     * posts to the looper of the thread that creates the fragment.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                loadHomeUrl();
            } else if (msg.what == 1) {

            }
        }
    };

    /**
     * Logs the flag, then steps back one page. canGoBack is checked again here, so a call with no
     * history does nothing.
     */
    private static void goBackWebView() {
        LogUtil.log("true---->?", String.valueOf(fromCartButton));
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    private void loadHomeUrl() {
        if (null != homeUrl && !"".equals(homeUrl)) {
            if (homeUrl.startsWith("http://") || homeUrl.startsWith("https://")) {
                webView.loadUrl(homeUrl);
            } else if (homeUrl.startsWith("www.") || homeUrl.startsWith("m.") || homeUrl.startsWith("h5.")) {
                homeUrl = "http://" + homeUrl;
                webView.loadUrl(homeUrl);
            } else {
                webView.loadUrl(homeUrl);
            }
        }
    }

    /**
     * Consumes the back key only when the page has history and fromCartButton is false; in that
     * case it steps back, copies the title and returns true. Otherwise it returns false and resets
     * fromCartButton, so after one back press is let through, the next one navigates inside the
     * page again. It must be called only while webView and titleView are set.
     */
    public static boolean handleBackKey(int key, KeyEvent event) {
        boolean flag = false;
        if (key == KeyEvent.KEYCODE_BACK && webView.canGoBack() && !fromCartButton) {
            goBackWebView();
            titleView.setText(webView.getTitle());
            flag = true;
        } else {
            fromCartButton = false;
        }
        return flag;
    }


    /**
     * Maps the scheme "tmall" or "taobao" to its app package and asks PackageUtil whether that app
     * is installed. Any other scheme gives false.
     */
    private boolean isAppInstalled(String scheme) {
        boolean isInstall = false;
        if (scheme.equals("tmall")) {
            isInstall = PackageUtil.isInstalled("com.tmall.wireless");
        } else if (scheme.equals("taobao")) {
            isInstall = PackageUtil.isInstalled("com.taobao.taobao");
        }
        return isInstall;
    }

    /**
     * Clears dataLoaded first, so one setting of dataLoaded to true yields a single scheduled
     * load. The load is posted as message 0 with a 100 ms delay instead of being run directly.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && dataLoaded) {
            dataLoaded = false;
            LogUtil.log("Title", "" + webView.getTitle());
            messageHandler.sendEmptyMessageDelayed(0, 100);
        }
    }

    @Override
    protected void initData() {
        linearShopCarTopRefresh.setOnClickListener(this);
        linearShopCarTopReload.setOnClickListener(this);
        // 网络视图初始化
        webView.setListener(getActivity(), this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String currentUrl = view.getUrl();

                // Clearing history when any cart address finishes loading makes the cart the
                // bottom of the back stack. After that, canGoBack is false and handleBackKey lets
                // the key through.
                if (currentUrl.contains("http://h5.m.taobao.com/mlapp/cart.html") ||
                        currentUrl.contains("h5.m.taobao.com/awp/base/cart.html") ||
                        currentUrl.contains("h5.m.taobao.com/mlapp/cart.html")) {
                    view.clearHistory();
                }
                progressShopCar.setVisibility(View.GONE);
                titleView.setText(view.getTitle());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressShopCar.setVisibility(View.VISIBLE);
                WebPageHelper.showPage(IndexShopCarFragment.this.getActivity(), url, webView, linearShopCarTopReload, tvFix);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A link to the awp cart page sets fromCartButton, so the next back press leaves
                // instead of stepping back inside the page. Any other link clears the flag.
                if (url.contains("h5.m.taobao.com/awp/base/cart.html")) {
                    fromCartButton = true;
                } else {
                    fromCartButton = false;
                }

                LogUtil.log("url---->?", "" + url);
                // Returning true tells the web view not to load the URL itself. A non-http(s) link
                // becomes an ACTION_VIEW intent that starts only if its scheme maps to an
                // installed app; true is returned either way, so such links never load in the
                // page. Web links are loaded explicitly and false is returned.
                boolean flag = true;
                if ((!url.startsWith("http:")) && (!url.startsWith("https:"))) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    if (isAppInstalled(intent.getScheme())) {
                        flag = true;
                        startActivity(intent);
                    }
                } else {
                    flag = false;
                    view.loadUrl(url);
                }
                return flag;
            }
        });
        // Keeps the progress bar and the title text in step with page loading. Each progress value
        // goes straight to setProgress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressShopCar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleView.setText(title);
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The AdvancedWebView.Listener callbacks below are empty. The page events this class reacts to
     * come from the WebViewClient and WebChromeClient set in initData.
     */
    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onPageFinished(String url) {
    }

    /**
     * Besides inflating the layout, this fills the static titleView and webView, sets dataLoaded
     * and tries loadData. A visible tab therefore schedules its first home load as soon as the
     * view exists, and the load itself runs 100 ms later through the handler.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_shop_car, container, false);
        titleView = (TextView) rootView.findViewById(R.id.tv_shop_car_top_title);
        webView = (AdvancedWebView) rootView.findViewById(R.id.webview_shop_car);
        dataLoaded = true;
        loadData();
   }

    @Override
    public void onExternalPageRequest(String url) {
    }

    /**
     * After unbinding, the web view is destroyed and both statics are set to null. handleBackKey
     * and loadHomeUrl must not run again until a new view is inflated.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // A pending home page load would reach the released web view.
        messageHandler.removeMessages(0);
        webView.destroy();
        webView = null;
        titleView = null;
    }

    /**
     * The reload bar (the load_base id) sets fromCartButton, loads homeUrl and clears history, so
     * back leaves the page instead of returning to earlier pages. The refresh bar reloads the
     * current page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_shop_car_top_load_base:
                fromCartButton = true;
                loadHomeUrl();
                webView.clearHistory();
                break;
            case R.id.linear_shop_car_top_refresh:
                webView.reload();
                break;
        }
    }
}
