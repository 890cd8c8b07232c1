/*
 * Shows a fixed HTML text from the app's string resources in a web view, under a toolbar whose up
 * arrow closes the screen.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;

/**
 * The dues rates (缴费标准) that PartyFeeActivity's link opens: a page under a toolbar.
 */
public class PartyFeeRuleActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.party_fee_rule)
    WebView mWebView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_fee_rule;
    }

    @Override
    public void initView() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
        // With a null base URL, the page is just the resource string read as UTF-8 HTML, with
        // nothing fetched from a page address.
        mWebView.loadDataWithBaseURL(null, getString(R.string.party_fee_rule), "text/html", "utf-8", null);
    }
}
