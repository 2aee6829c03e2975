package com.briretra.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briretra.R;

public class WebsiteAccess extends AppCompatActivity {

    private WebView website;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_website_access);

        String url = getIntent().getStringExtra("URL");

        if (null != url && !url.contains("://")){
            url="https://"+url;
        }
        Log.e("Website loading", "" + url);
        if (null != url) {
            website = findViewById(R.id.webview);
            website.getSettings().setJavaScriptEnabled(true);
            website.setWebViewClient(webViewClient);
            website.loadUrl(url);
        }

    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets this WebView load each followed link itself instead of handing
            // it to another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }
    };
}
