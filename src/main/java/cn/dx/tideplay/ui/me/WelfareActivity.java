/*
 * Shows a server-supplied HTML fragment inside a local asset page, rendered in a WebView. Setup
 * styles the status bar, pushes the header below it, asks the view model for the content and
 * observes the result. Each emitted string is repaired, put in place of a marker comment in the
 * asset template and loaded. The WebView runs JavaScript, skips the cache and routes tapped links
 * to other apps. On destroy, cookies are cleared and the WebView is detached and destroyed.
 */
package cn.dx.tideplay.ui.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityWelfareBinding;
import cn.dx.tideplay.utils.FileUtils;
import cn.dx.tideplay.vm.WelfareViewModel;
import cn.dx.tideplay.widget.statusbar.StatusBarColorManager;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.weldevel.mvvmsmart.BR;
import com.weldevel.mvvmsmart.utils.BarUtils;

public class WelfareActivity extends BaseActivity<ActivityWelfareBinding, WelfareViewModel> {
    private StatusBarColorManager mStatusBarColorManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welfare;
    }

    @Override
    public int initVariableId() {
        return BR.welfareViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        mStatusBarColorManager = new StatusBarColorManager(this);
        mStatusBarColorManager.setStatusBarColor(Color.BLACK, true, false);
        // The header's top margin becomes the status bar height plus 20 pixels, so it sits below
        // the black status bar instead of under it.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.relative.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() + 20, 0, 0);

        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }); //返回

        // The request only starts loading. Its result reaches the page through the content
        // observer registered next.
        viewModel.getWelfare();
        viewModel.content.observe(this, s -> {
            // The template is read from assets again on every emission, so each new content string
            // starts from an unmodified page.
            String html_head = FileUtils.getFromAssets(WelfareActivity.this, "HelpCenter.html");
            String html = "";
            // Splitting on "/>" (keeping a trailing empty piece) drops that token, and it is put
            // back on every piece but the last, and on a last piece containing "<img". For
            // example, "a<img src=x/>b<br/>c" splits into "a<img src=x", "b<br" and "c" and
            // rejoins as "a<img src=x/>b<br/>c".
            String[] pieces = s.split("/>", -1);
            for (int i = 0; i < pieces.length; i++) {
                String piece = pieces[i];
                if (piece.contains("<img") || piece.contains("<imgUrl") || i < pieces.length - 1) {
                    piece += "/>";
                }
                html += piece;
            }
            // If the template lacks this exact marker, replace changes nothing and the page loads
            // without the fetched content.
            html_head = html_head.replace("<!--后台返回的html文本-->", html);
            WebView webView = binding.webHtml;
            // A null base URL gives the page no real origin. The same arguments then go to the
            // analytics SDK's hook.
            webView.loadDataWithBaseURL(null, html_head, "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(webView, null, html_head, "text/html", "utf-8", null);
        });
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        WebSettings settings = binding.webHtml.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // With LOAD_NO_CACHE, resources referenced by the fragment are fetched from the network on
        // every load.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        //重写webViewClient，点击链接时交给外部应用打开
        WebViewClient client = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no hit test result, the URL loads in this WebView. A tapped link
                // (SRC_ANCHOR_TYPE) hands it to another app via ACTION_VIEW. Every path returns
                // true, so other hit types load nothing.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (null == hitTestResult) {
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view, url);
                    return true;
                } else if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
        };
        binding.webHtml.setWebViewClient(client);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空cookies信息
        CookieSyncManager.createInstance(this);
        // CookieManager is shared by every WebView in the process, so this clears cookies for all
        // of them, not just this page.
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();

        // The clients and JavaScript are turned off before destroy(), because the WebView cannot
        // be used once destroyed.
        binding.webHtml.setWebChromeClient(null);
        binding.webHtml.setWebViewClient(null);
        binding.webHtml.getSettings().setJavaScriptEnabled(false);
        binding.webHtml.clearCache(true);
        binding.webHtml.destroy();
    }
}
