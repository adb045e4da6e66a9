/*
 * Drives the counter WebView. Navigation stays inside the view, except that one upload-page URL is
 * diverted to the native XuBaoUploadActivity. Three script libraries are served from the app's
 * assets instead of the network.
 */
package com.solranex.etrip.activity.xubao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class XuBaoH5CounterWebClient extends WebViewClient {

    final XuBaoH5CounterActivity activity;

    XuBaoH5CounterWebClient(XuBaoH5CounterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // For example, a URL ending in ?insuranceCode=ABC123 starts XuBaoUploadActivity with
        // insuranceCode set to ABC123, and this page then closes.
        if (url.startsWith("http://static.insurance-app.example/h5/insurance/upload.html?insuranceCode=")){
            Intent intent = new Intent();
            intent.setClass(activity, XuBaoUploadActivity.class);
            // replace removes the fixed prefix, leaving only the code that follows it.
            intent.putExtra("insuranceCode",url.replace("http://static.insurance-app.example/h5/insurance/upload.html?insuranceCode=",""));
            activity.startActivity(intent);
            activity.finish();
            return true;
        }
        view.loadUrl(url);
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Matching is by substring, so any URL that contains the file name, with any path or query
        // around it, gets the bundled copy.
        if (url.contains("jquery-1.8.3.min.js")) {
            return loadAssetResponse("jquery-1.8.3.min.js");
        } else if (url.contains("vue.min.js")) {
            return loadAssetResponse("vue.min.js");
        } else if (url.contains("vue-resource.min.js")) {
            return loadAssetResponse("vue-resource.min.js");
        } else {
            return super.shouldInterceptRequest(view, url);
        }
    }

    /**
     * Returns null if the asset cannot be opened. A null response lets the WebView fetch the
     * resource normally.
     */
    private WebResourceResponse loadAssetResponse(String filename) {
        WebResourceResponse resourceResponse = null;
        try {
            // The asset stream is handed to the WebView, which reads it as UTF-8 JavaScript.
            resourceResponse = new WebResourceResponse("application/x-javascript", "utf-8",
                    activity.getAssets().open(filename));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceResponse;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

    }
}
