/*
 * Shows one announcement passed in the launching intent: title, type tag, creation date,
 * department name and an HTML body in a WebView. initView fills the text views and wraps the body
 * in a small HTML page for the WebView. If the announcement's read flag is not "1", it asks the
 * model to mark it read for the current user and sends a local broadcast on success. The lifecycle
 * methods pause and resume the WebView along with the activity, and destroy it before the
 * superclass teardown.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.AnnouncementAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.annoucement.PartyAnnouncement;
import com.galtebex.luzhou.model.AnnouncementModel;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;

public class AnnouncementDetailActivity extends BaseActivity {

    /**
     * Callers store the PartyAnnouncement parcelable under this extra key.
     */
    public static final String KEY_ANNOUNCEMENT = "key_announcement";

    private AnnouncementModel model;

    private PartyAnnouncement announcement;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.news_detail_title)
    TextView mTextTitle;

    @BindView(R.id.news_detail_tag)
    TextView mTextTag;

    @BindView(R.id.news_detail_date)
    TextView mTextDate;

    @BindView(R.id.news_detail_org)
    TextView mOrgName;

    @BindView(R.id.news_detail_content)
    WebView mWebView;

    @Override
    public int setContentViewId() {
        return R.layout.activity_announcement_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pauseTimers pauses the layout, parsing and JavaScript timers of every WebView in the
        // process, not just this one. That is why onResume must pair it with resumeTimers.
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed and the field cleared before the superclass teardown runs, so
        // mWebView is null from here on.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        initToolBar();

        if (intent != null) {
            model = new AnnouncementModel();
            // Callers must supply this extra. Only the intent is null-checked, and every following
            // line reads fields of the announcement.
            announcement = intent.getParcelableExtra(KEY_ANNOUNCEMENT);
            mTextTitle.setText(announcement.getTitle());
            // The tag text is looked up in the adapter's shared static type map, keyed by the
            // announcement's type.
            mTextTag.setText(AnnouncementAdapter.type.get(announcement.getType()));
            // new Date(long) takes epoch milliseconds, so getCreateDate is read as milliseconds
            // and formatted with the shared sdf3 pattern.
            mTextDate.setText(ActivityUtil.sdf3.format(new Date(announcement.getCreateDate())));
            mOrgName.setText(announcement.getDeptName());
            // Tapping the department line opens a dialog with the full name and only a cancel
            // button.
            mOrgName.setOnClickListener(v -> {
                AlertDialog.Builder builder = new AlertDialog.Builder(AnnouncementDetailActivity.this);
                builder.setMessage(announcement.getDeptName());
                builder.setNegativeButton("取消", null);
                builder.show();
            });
            initContent();
            // "1".equals(...) also treats a null read flag as unread, so in that case the
            // mark-read request is still sent.
            if (!"1".equals(announcement.getIsRead())) {
                model.markAsRead(announcement.getId(), user.getId(), new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity emptyEntity) {
                        localBroadcastManager.sendBroadcast(new Intent("intent.local.action.ANNOUNCEMENT"));
                    }
                });
            }
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void initContent() {
        // The body is inlined into a page with a fixed mobile viewport and a showImage script that
        // calls Web.loadImage; the page itself does not define Web. Images are restyled to at most
        // 98% width with auto height, and "font-size: 24px" becomes 18px. Both replacements are
        // literal text matches, so other spellings such as "font-size:24px" stay unchanged.
        String content = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "    <meta name=\"viewport\"\n" +
                "          content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\"/>\n" +
                "    <title>模版</title>\n" +
                "    <script type=\"text/javascript\">\n" +
                "            " +
                "    function showImage(src){" +
                "            if(src != null){" +
                "                Web.loadImage(src);" +
                "            }" +
                "        }\n" +
                "    </script>\n" +
                "</head>" +
                "<body>" + announcement.getContent().replace("<img", "<img style=\"display:block;max-width:98%; height:auto\"")
                .replace("font-size: 24px", "font-size: 18px") + "</body>" +
                "</html>";
        // The base URL is what relative image and link paths in the content resolve against. No
        // history URL is given.
        mWebView.loadDataWithBaseURL("http://portal.example:8080/app/", content, "text/html", "UTF-8", null);
    }
}
