/*
 * Opens the page at the url extra in a WebView, with JavaScript enabled and the title extra shown
 * in the title bar; the back image closes it.
 */
package com.jalsatix.activity;

import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;

/**
 * 网页：标题 title，地址 url
 */
public class WebViewActivity extends ActivityBase {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initWidgets() {
        mTitleBar.getTitleView().setText(getIntent().getStringExtra("title"));
        mTitleBar.getLeftImage().setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // The url comes straight from the intent extra.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListens() {
    }

    @Override
    protected void offLineListens() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
