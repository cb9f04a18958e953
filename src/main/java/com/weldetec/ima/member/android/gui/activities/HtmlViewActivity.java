package com.weldetec.ima.member.android.gui.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.weldetec.ima.member.android.R;

/**
 * Shows the web page its intent data names: an address, or an "infolink:" link with the address
 * after the prefix.
 */
public class HtmlViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_view);

        String url = getIntent().getDataString();
        if (url.startsWith("infolink:"))
            url = url.substring("infolink:".length());
        // Linkify puts the prefix before addresses written without a scheme, like www.example.se.
        if (!url.contains("://"))
            url = "https://" + url;

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
