/*
 * Asks QAModel once for the FAQ text when the screen opens and shows it as HTML in a web view. The
 * toolbar's up arrow finishes the screen, and the request is cancelled in onDestroy before the
 * base class's teardown.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.QAResult;
import com.galtebex.luzhou.model.QAModel;

/**
 * Frequently asked questions: the FAQ text from the server, shown as HTML in a web view.
 */
public class QAActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Created in initView, which onDestroy relies on, since it calls cancel without a null check.
     */
    private QAModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_qa;
    }

    @Override
    public void initView() {
        model = new QAModel();
        initToolBar();
        getFaq();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void getFaq() {
        model.getFaq(new ActivityResultDisposer<QAResult>() {
            @Override
            public void onSuccess(QAResult result) {
                // An empty answer leaves the page blank.
                if (result == null || TextUtils.isEmpty(result.getFaqContent()) || mWebView == null) return;
                // With a null base URL, the answer string itself is the page, read as UTF-8 HTML.
                mWebView.loadDataWithBaseURL(null, result.getFaqContent(), "text/html", "utf-8", null);
            }
        });
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
