/*
 * Shows the installed version name at once, then asks VersionModel for the latest Android release,
 * passing the installed version code. The reply either marks the app as up to date or shows the
 * newer version's name and notes, plus a download button when it has a URL. onDestroy cancels the
 * model before the base teardown.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.BuildConfig;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.version.SysVersion;
import com.galtebex.luzhou.entity.version.VersionResult;
import com.galtebex.luzhou.model.VersionModel;

/**
 * Version information: the installed version and the latest one published for Android. When the
 * latest is newer, its notes and a download button are shown.
 */
public class VersionActivity extends BaseActivity {

    /**
     * Platform code sent as platFrom to getLatestVersion.
     */
    private static final int PLATFORM_ANDROID = 1;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.version_current)
    TextView mTextCurrent;
    @BindView(R.id.version_latest)
    TextView mTextLatest;
    @BindView(R.id.version_description)
    TextView mTextDescription;
    @BindView(R.id.version_download)
    Button mBtnDownload;

    private VersionModel model;

    @Override
    public int setContentViewId() {
        return R.layout.activity_version;
    }

    @Override
    public void initView() {
        model = new VersionModel();
        initToolBar();
        // This is set before the request, so the installed version shows even if the reply never
        // arrives.
        mTextCurrent.setText("当前版本：" + BuildConfig.VERSION_NAME);
        getLatestVersion();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void getLatestVersion() {
        // Both the platform code and the installed version code are sent; the reply is still
        // compared with VERSION_CODE below.
        model.getLatestVersion(PLATFORM_ANDROID, BuildConfig.VERSION_CODE, new ActivityResultDisposer<VersionResult>() {
            @Override
            public void onSuccess(VersionResult result) {
                // The binding sets mTextLatest to null on unbind, so a reply that arrives after
                // that writes nothing.
                if (mTextLatest == null) return;
                SysVersion version = result == null ? null : result.getSysVersion();
                // No published version, or none newer than the installed one.
                if (version == null || version.getVersionCode() <= BuildConfig.VERSION_CODE) {
                    mTextLatest.setText("已是最新版本");
                    return;
                }
                mTextLatest.setText("最新版本：" + version.getVersionName());
                mTextDescription.setText(version.getDescription());
                mTextDescription.setVisibility(View.VISIBLE);
                String url = version.getDownloadUrl();
                // Without a URL, the notes are still shown but the button keeps its layout
                // visibility.
                if (!TextUtils.isEmpty(url)) {
                    mBtnDownload.setVisibility(View.VISIBLE);
                    // ACTION_VIEW hands the URL to whichever installed app handles it; the lambda
                    // captures this reply's URL.
                    mBtnDownload.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))));
                }
            }
        });
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
