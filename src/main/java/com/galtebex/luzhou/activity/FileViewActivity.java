/*
 * Displays an ActivityDocument passed in the intent under KEY_DOCUMENT: its attachment name
 * becomes the toolbar title and its attachment path is loaded into a WebView. initView sets the
 * title before initToolBar hands the toolbar to the action bar, and leaves the page blank when the
 * document or its path is missing.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.activities.ActivityDocument;

/**
 * Shows one attached file (e.g. a meeting's material) in a web view: the document's name as the
 * title, its URL as the page.
 */
public class FileViewActivity extends BaseActivity {
    public static final String KEY_DOCUMENT = "key_document";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.file_content)
    WebView mWebView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_file_view;
    }

    @Override
    public void initView() {
        ActivityDocument document = getIntent().getParcelableExtra(KEY_DOCUMENT);
        // A missing document or empty name keeps the layout's own title.
        if (document != null && !TextUtils.isEmpty(document.getAttachmentName())) {
            mToolbar.setTitle(document.getAttachmentName());
        }
        initToolBar();
        // Links open inside this view.
        mWebView.setWebViewClient(new WebViewClient());
        if (document != null && !TextUtils.isEmpty(document.getAttachmentRelativePath())) {
            // The attachment path goes to loadUrl unchanged, with nothing prepended, so it must
            // already be a loadable URL.
            mWebView.loadUrl(document.getAttachmentRelativePath());
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar was just called with
        // the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
