/*
 * Shows an HTML fragment, passed as the "content" intent extra, inside a WebView. The fragment is
 * spliced into the HelpCenter.html asset template at a marker comment and loaded as data.
 * initViewObservable builds the page and attaches a progress-bar chrome client, then calls
 * initWebView. initWebView enables JavaScript and installs a client that hands tapped links to
 * another app while loading redirects in place. The back key walks the WebView history before
 * closing the screen, and onDestroy clears cookies, detaches both clients and destroys the
 * WebView.
 */
package cn.dx.tideplay.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityInformationDetailsBinding;
import cn.dx.tideplay.utils.FileUtils;
import cn.dx.tideplay.vm.InformationDetailsViewModel;

import com.jaeger.library.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.weldevel.mvvmsmart.BR;

/**
 * 信息详情
 */
public class InformationDetailsActivity extends BaseActivity<ActivityInformationDetailsBinding, InformationDetailsViewModel> {
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private FrameLayout fullscreenContainer;

    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT);

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0);
        binding.ivBack.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        String content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            String template = FileUtils.getFromAssets(this, "HelpCenter.html");
            // The limit of -1 keeps trailing empty segments, so content ending in "/>" yields a
            // final "" that gets nothing appended; this keeps the rebuilt text from gaining or
            // losing a closing tag at the end.
            String[] split = content.split("/>", -1);
            String text = "";
            // 按"/>"切开后，除最后一段外每段都补回"/>"（末尾的"/>"留下一个空段），含图片的段也补上
            for (int i = 0; i < split.length; i++) {
                String img = split[i];
                // Example: "a<img src=x/>b" splits into ["a<img src=x", "b"]; index 0 gets "/>"
                // back and "b", being last without "<img", stays as is, giving the original
                // string.
                if (img.contains("<img") || img.contains("<imgUrl") || i < split.length - 1) {
                    text += img + "/>";
                } else {
                    text += img;
                }
            }
            // If the template lacks the marker, replace finds nothing and the template is loaded
            // without the content.
            String html = template.replace("<!--后台返回的html文本-->", text);
            // A null base URL means the page has no origin to resolve relative links or image
            // paths against, so the fragment should use absolute URLs.
            binding.webHtml.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(binding.webHtml, null, html, "text/html", "utf-8", null);
        }
        binding.webHtml.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                // 加载进度变化的回调
                if (i == 100) {
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(i);
                }
            }
        });
        initWebView();
    }

    /**
     * 设置支持js
     */
    public void initWebView() {
        WebSettings webSettings = binding.webHtml.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置支持js
        webSettings.setUseWideViewPort(true);//将图片调整为适合WebView的大小
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // Every load goes to the network, so edited content is never served from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        WebViewClient client = new WebViewClient() {
            /**
             * 点击的链接交给系统浏览器打开，重定向在当前WebView中加载
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The hit-test result reflects the last user touch, which is how a tap is told
                // apart from a script or server redirect.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                // 点到了内容（类型不是UNKNOWN_TYPE）是链接跳转，否则是重定向
                if (hitTestResult != null && hitTestResult.getType() != WebView.HitTestResult.UNKNOWN_TYPE) {
                    // Only plain and image anchors are forwarded; other touched types fall
                    // through, and since true is returned below, those navigations do nothing.
                    if (hitTestResult.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE
                            || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            // 没有能打开该链接的应用，留在当前页面
                        }
                    }
                } else {
                    view.loadUrl(url);
                    JSHookAop.loadUrl(view,url);
                }
                // Returning true in every branch stops the WebView from navigating by itself; each
                // URL is handled only by the code above.
                return true;
            }
        };
        binding.webHtml.setWebViewClient(client);
    }

    /**
     * 监听返回事件
     * 网页能后退则后退，否则关闭页面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //判断webview是否能返回
                if (binding.webHtml.canGoBack()) {
                    //true表示此事件在此已被处理，不需要再广播
                    binding.webHtml.goBack();
                } else {
                    finish();
                }
                // Back is always consumed here, so the base class never sees it.
                return true;
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_information_details;
    }

    //初始化ViewModel的id
    @Override
    public int initVariableId() {
        return BR.informationDetailsViewModel;
    }

    //销毁webview加载数据
    @Override
    protected void onDestroy() {
        // The binding is still used after super.onDestroy, so the base class must not release it
        // there.
        super.onDestroy();
        // createInstance must run before getInstance on the legacy sync manager, or getInstance
        // has no instance to return.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // The CookieManager is process-wide, so this clears cookies for every WebView in the app,
        // not just this page.
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
        binding.webHtml.setWebChromeClient(null);
        binding.webHtml.setWebViewClient(null);
        binding.webHtml.getSettings().setJavaScriptEnabled(false);
        binding.webHtml.clearCache(true);
        // Clients are detached and JavaScript turned off first so no callback reaches this
        // finishing activity while the WebView shuts down.
        binding.webHtml.destroy();
    }
}
