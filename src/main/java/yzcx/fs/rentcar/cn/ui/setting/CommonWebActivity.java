/*
 * Opens a web page in a WebView under a titled header, taking the title and address from intent
 * extras. initParam stores them, and initData sets the header and then calls initWebView, which
 * configures the view and loads the address. The back key steps back through page history before
 * it leaves. A nested client keeps links in this view and hands mail and phone links to other
 * apps.
 */
package yzcx.fs.rentcar.cn.ui.setting;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.WebViewActivityBinding;

import yzcx.fs.rentcar.cn.R;
import yzcx.fs.rentcar.cn.widget.HeadTitleView;

public class CommonWebActivity extends BaseActivity<WebViewActivityBinding, CommonWebViewModel> {
    String urlStr = "";
    String pageTitle = "";
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        return 22;
    }
    @Override
    public void initParam() {
        super.initParam();
        pageTitle = getIntent().getStringExtra("PAGETITLE");
        urlStr = getIntent().getStringExtra("WebUrl");
    }
    @Override
    public void initData() {
        super.initData();
        binding.headTitleView.setCenterText(pageTitle);
        binding.headTitleView.setLeftOnClickListener(new HeadTitleView.LeftBackClickListener() {
            @Override
            public void LeftBackOnclick() {
                finish();
            }
        });
        initWebView();
    }

    /**
     * All settings and the client are applied before loadUrl, so they take effect for the first
     * page.
     */
    void initWebView(){
        WebSettings setting =  binding.webView.getSettings();
        setting.setJavaScriptEnabled(true);
        //设置可以支持缩放
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        setting.setDisplayZoomControls(false);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自动打开窗口
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置DOM
        setting.setDomStorageEnabled(true);
        // Pages are always fetched fresh instead of from the cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setAllowFileAccess(true);
        // Pages loaded from file URLs, such as the bundled privacy page, may not use scripts to
        // read other files or other origins.
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setAllowUniversalAccessFromFileURLs(false);
        binding.webView.setWebViewClient(new CommonWebClient());
        binding.webView.loadUrl(urlStr);
    }
    // 设置回退
    // 覆盖Activity类的onKeyDown(int keyCoder,KeyEvent event)方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, the back key goes back one page and the event is consumed.
        // Otherwise the activity handles the key as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()){ //表示按返回键 时的操作
            binding.webView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    class CommonWebClient  extends WebViewClient {
        /**
         * Used on platforms before API 24. Returning true in every branch tells the WebView that
         * this code has handled the link itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //注意url Schemes属性 才能使webView拦截跳到它相对应的App
            if (url.startsWith("mailto:")) {
                //注意 Uri Schemes属性 写法才会启动指定的应用
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                startActivity(intent);
            } else if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
            } else {
                // Other schemes, http included, load in this same view instead of opening a
                // browser.
                view.loadUrl(url);
            }
            return true;
        }
        /**
         * The request-based overload is the one called from API 24 on. It applies the same
         * three-way choice to the request's URI.
         */
        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request){
            Uri uri = request.getUrl();
            //注意url Schemes属性 才能使webView拦截跳到它相对应的App
            if (uri.toString().startsWith("mailto:")) {
                //注意 Uri Schemes属性 写法才会启动指定的应用
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                startActivity(intent);
            } else if (uri.toString().startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }else {
                view.loadUrl(uri.toString());
            }
            return true;
        }
    }
}
