/*
 * newInstance stores the address in the arguments, and initView reads it back and loads it into
 * the bound WebView. The host then steps back through visited pages with the two public methods.
 */
package com.galtebex.luzhou.fragment;

import android.os.Bundle;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseFragment;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * A web page given by its address (数字图书馆 of OnlineCourseFragment), followed inside the page;
 * the host goes back through its history with canGoBack/goBack.
 */
public class LinkFragment extends BaseFragment {

    private static final String ARG_URL = "url";

    @BindView(R.id.web_view)
    WebView mWebView;

    public static LinkFragment newInstance(String url, String param2) {
        LinkFragment fragment = new LinkFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_link;
    }

    @Override
    public void initView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        // Assumes the fragment was made by newInstance; otherwise getArguments returns null and
        // this line throws.
        mWebView.loadUrl(getArguments().getString(ARG_URL));
    }

    public boolean canGoBack() {
        // Returns false while the view is not yet bound, instead of throwing.
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        // Has no null check, so callers ask canGoBack first.
        mWebView.goBack();
    }
}
