/*
 * Hosts a shop web page in a WebView with JavaScript, DOM storage and multiple windows turned on.
 * When a page opens a new window, WindowChromeClient adds a fresh WebView to normal_view, and it
 * removes and destroys that WebView when the page closes it. PageViewClient keeps link navigation
 * inside the main WebView and hands tel: links to the system.
 */
package com.seldator.cxj.merchant.ui.station.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.seldator.cxj.merchant.R;
import com.seldator.cxj.merchant.base.BaseFragment;

/**
 * 企业商城
 *
 */
public class StationFragment extends BaseFragment{
    /**
     * Holds the latest popup created by onCreateWindow. Earlier popups stay in normal_view but are
     * no longer referenced by this field.
     */
    WebView popupWebView;
    @BindView(R.id.webView_shopMall)
    WebView webView;
    @BindView(R.id.normal_view)
    LinearLayout normal_view;
    @Override
    protected void initView() {
        super.initView();
        setupViews();
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void initData() {
        Log.e("initData","init webView");
        WebSettings webSettings = webView.getSettings();
        // onCreateWindow is only called when multiple windows are supported, so without this no
        // popups are created.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new PageViewClient());
        webView.setWebChromeClient(new WindowChromeClient());
        webView.loadUrl("https://shop.mall.example/");

        webView.goBack();
        webView.goForward();
        webView.canGoBack();
        webView.canGoForward();
     }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_station;
    }

    class JsBridge {
        @JavascriptInterface
        public void showAndroid() {
            Toast.makeText(getContext(), "Android代码！", Toast.LENGTH_SHORT).show();
        }
    }
    private class WindowChromeClient extends WebChromeClient {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // Each new-window request adds another WebView to normal_view; it is removed and
            // destroyed again in onCloseWindow.
            popupWebView = new WebView(getContext());        //这是一个新的View对象
            popupWebView.getSettings().setJavaScriptEnabled(true);
            normal_view.addView(popupWebView);
            popupWebView.setWebViewClient(new WebViewClient());
            // The popup shares this chrome client, so windows it opens create further popups and
            // its own close request reaches onCloseWindow.
            popupWebView.setWebChromeClient(this);
            // The new WebView is handed back through the transport in resultMsg, and the message
            // must be sent for the new window to load. Returning true tells the WebView that a
            // window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(popupWebView);
            resultMsg.sendToTarget();
            Log.d("TAG", "onCreateWindow: 新标签中打开网页");
            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            normal_view.removeView(window);
            window.destroy();
            // Clears the field only when the newest popup closes; closing an older one leaves the
            // newest reference intact.
            if (window == popupWebView) {
                popupWebView = null;
            }
        }
    }

    private class PageViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            Log.d("TAG", "onPageFinished: url:" + url);
            // After every finished page, the main WebView is switched to a hardware layer.
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        // tel: links go to the dialer, everything else loads in this WebView
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d("TAG", "不在新窗口，直接加载: url:" + url);
            // This client is set only on the main WebView, so view and webView are the same here.
            // Returning true stops the WebView from also loading the URL itself after it has been
            // handled.
            if (Uri.parse(url).getScheme().equals("tel")){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }else {
                webView.loadUrl(url);
            }
            return true;
        }
    }
}
