/*
 * Shows an agreement or help text in a WebView. The title and id extras are read first, and id
 * goes into viewModel.mId before getTextConfig is called; the WebView is configured before any
 * content arrives. When contentText delivers the server HTML, it is inserted into the
 * HelpCenter.html asset template in place of a marker comment and loaded as a data page. The back
 * key moves through WebView history before finishing, and onDestroy clears cookies and cache and
 * then destroys the WebView.
 */
package cn.dx.tideplay.ui.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;

import cn.dx.tideplay.R;
import cn.dx.tideplay.base.BaseActivity;
import cn.dx.tideplay.databinding.ActivityTextConfigBinding;
import cn.dx.tideplay.utils.FileUtils;
import cn.dx.tideplay.vm.TextConfigViewModel;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;
import com.weldevel.mvvmsmart.BR;

public class TextConfigActivity extends BaseActivity<ActivityTextConfigBinding, TextConfigViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_text_config;
    }

    @Override
    public int initVariableId() {
        return BR.textConfigViewModel;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        String title = getIntent().getStringExtra("title");
        viewModel.mId=getIntent().getStringExtra("id");
        initWebView();
        binding.tvTitle.setText(title);
        viewModel.contentText.observe(this,s -> {
            String assetsHtml = FileUtils.getFromAssets(this, "HelpCenter.html");
            // split drops the "/>" separators and keeps a trailing empty piece. Every piece but
            // the last gets "/>" back, as does a last piece containing "<img".
            String[] pieces=s.split("/>", -1);
            String body = "";
            // For example, "a/>b<img c" splits into "a" and "b<img c". The first piece gets "/>"
            // because it is not last, and the last gets it because it contains "<img", giving
            // "a/>b<img c/>". A string that ends in "/>" leaves an empty last piece that adds
            // nothing, so it comes back unchanged.
            for (int i = 0; i < pieces.length; i++) {
                String  piece=pieces[i];
                if (piece.contains("<img")||piece.contains("<imgUrl")||i < pieces.length - 1){
                    body += piece+"/>";
                }else {
                    body += piece;
                }

            }
            // String.replace swaps every occurrence of the marker comment; if the asset lacks the
            // marker, the template loads without the text.
            String html = assetsHtml.replace("<!--后台返回的html文本-->", body);
            // With a null base URL the page is loaded as data, so relative links in the content
            // have no base to resolve against.
            binding.webHtml.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            JSHookAop.loadDataWithBaseURL(binding.webHtml, null, html, "text/html", "utf-8", null);
        });

        // The request is made after the observer is registered and mId is set.
        viewModel.getTextConfig();
        binding.ivBack.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.tvSure.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void initWebView() {
        WebSettings webSettings = binding.webHtml.getSettings();
        //如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // LOAD_NO_CACHE makes the WebView fetch resources from the network instead of using its
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * 返回上个页面
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, whether it stepped back in web history or finished
        // the activity; other keys fall through to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 返回键
                if (binding.webHtml.canGoBack()) {
                    // 在WebView中返回上一个网页
                    binding.webHtml.goBack();
                } else {
                    // 退出Activity
                    finish();
                }
                return true;
            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 清理缓存
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cookies are removed for every site, not just this page, and then synced. The WebView is
        // then detached from its clients, JavaScript is turned off and its cache is cleared before
        // destroy.
        CookieSyncManager.createInstance(this);
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().sync();
        binding.webHtml.setWebChromeClient(null);
        binding.webHtml.setWebViewClient(null);
        binding.webHtml.getSettings().setJavaScriptEnabled(false);
        binding.webHtml.clearCache(true);
        binding.webHtml.destroy();
    }
}
