/*
 * Sets a toolbar as the action bar with an up arrow that closes the screen, then loads the
 * launching intent's address into a JavaScript-enabled WebView.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;

/**
 * A web page under a toolbar: the title and the address come in the "key_title" and "key_url"
 * extras.
 */
public class LifeDetailActivity extends BaseActivity {

    @Override
    public int setContentViewId() {
        return R.layout.activity_life_detail;
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getIntent().getStringExtra("key_title"));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links followed inside the page load in this WebView instead
        // of being handed to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("key_url"));
    }
}
