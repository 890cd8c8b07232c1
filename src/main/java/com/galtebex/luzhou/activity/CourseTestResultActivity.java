/*
 * Shows an exam result passed in the intent, together with the user's avatar, and lets the user
 * share a screenshot. initView reads the result and the elapsed time, then initDetail fills in the
 * score, the counts and the time used. Sharing first checks that write access to external storage
 * is granted and asks for it if needed. It then captures the window and offers QQ, WeChat and
 * WeChat Moments in a bottom sheet, and each choice sends the quiz name as title with the captured
 * bitmap.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.course.exam.ExamResultDetail;
import com.galtebex.luzhou.util.TimeUtil;

public class CourseTestResultActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.quiz_result_grades)
    TextView mQuizGrades;
    @BindView(R.id.quiz_total_count)
    TextView mTextCount;
    @BindView(R.id.quiz_result_correct_count)
    TextView mCorrectCount;
    @BindView(R.id.quiz_result_error_count)
    TextView mErrorCount;
    @BindView(R.id.quiz_result_uncomplete_count)
    TextView mUncompleteCount;
    @BindView(R.id.quiz_name)
    TextView mTextQuizName;
    @BindView(R.id.exam_result_time)
    TextView mTextResultTime;
    @BindView(R.id.user_avatar)
    ImageView mImageAvatar;

    /**
     * Not bound by id; share assigns these from the inflated sheet each time it opens.
     */
    TextView mShareCancel;
    LinearLayout mShareWePengyouQuan;
    LinearLayout mShareWeChat;
    LinearLayout mShareQQ;

    public static final String KEY_QUIZ_RESULT = "key_quiz_result";
    public static final String KEY_QUIZ_TIME_LEFT = "key_quiz_time_left";

    /**
     * Ties the permission request to its answer in onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 111;

    private ExamResultDetail entity;

    private String shareImage;
    /**
     * Elapsed milliseconds from the exam screen; it is 0 when the extra is absent.
     */
    private long timeLeft;

    @Override
    public void initView() {
        timeLeft = -1;

        initToolBar();

        Intent intent = getIntent();
        // The default avatar is shown if loading the user's avatar fails.
        GlideApp.with(this)
                .load(user.getAvatar())
                .error(R.mipmap.user_avatar_default)
                .into(mImageAvatar);

        entity = intent.getParcelableExtra(KEY_QUIZ_RESULT);
        timeLeft = intent.getLongExtra(KEY_QUIZ_TIME_LEFT, 0);

        initDetail();
    }

    private void initDetail() {
        if (entity != null) {
            // Example: 600,000 ms elapsed becomes 600 seconds for TimeUtil.secToTime.
            mTextResultTime.setText("用时 " + TimeUtil.secToTime(((int) timeLeft / 1000)));
            String point = entity.getPoint();
            // show the score without its decimal part
            int dotIndex = point.indexOf(".");
            // Example: "85.5" shows as "85", and a value without a dot shows unchanged.
            mQuizGrades.setText(dotIndex >= 0 ? point.substring(0, dotIndex) : point);
            mTextQuizName.setText("试卷名称：" + entity.getPaperName());
            mTextCount.setText("共" + entity.getAllCount() + "题");
            // The correct, wrong and unanswered counts are shown as the strings the result holds.
            mCorrectCount.setText(entity.gettAnwser());
            mErrorCount.setText(entity.getfAnwser());
            mUncompleteCount.setText(entity.getxAnwser());
        }
    }

    @OnClick(R.id.exam_result_share)
    public void shareResult() {
        checkExternalPermission();
    }

    private void checkExternalPermission() {
        int permission = ContextCompat.checkSelfPermission(this,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        // Only an explicit denied state triggers the request; otherwise share runs at once.
        if (permission == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",},
                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        } else {
            share();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_REQUEST_CODE:
                // Shares only when the first answer is for the storage permission and it was
                // granted; a denial leaves the screen as it is.
                if (permissions.length > 0 && grantResults.length > 0
                        && "android.permission.WRITE_EXTERNAL_STORAGE".equals(permissions[0])) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        share();
                    }
                }
                break;
            default:
                break;
        }
    }

    /** Offers the captured result screen to QQ, WeChat and WeChat Moments. */
    private void share() {
        // Captured once when the sheet opens, so all three targets receive the same bitmap of the
        // screen as it looked then.
        Bitmap screen = captureScreen();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.share_news, null, false);
        mShareQQ = view.findViewById(R.id.share_qq);
        mShareQQ.setOnClickListener(v -> shareTo(QQ.NAME, screen));
        mShareWeChat = view.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(v -> shareTo(Wechat.NAME, screen));
        mShareWePengyouQuan = view.findViewById(R.id.share_peng_you_quan);
        mShareWePengyouQuan.setOnClickListener(v -> shareTo(WechatMoments.NAME, screen));
        mShareCancel = view.findViewById(R.id.share_cancel);
        mShareCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    private void shareTo(String platform, Bitmap screen) {
        Platform.ShareParams params = new Platform.ShareParams();
        // The title comes from the displayed quiz name text, including its label prefix.
        params.setTitle(mTextQuizName.getText().toString());
        params.setImageData(screen);
        // The platform is looked up by its name constant at click time.
        ShareSDK.getPlatform(platform).share(params);
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_course_test_result;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private Bitmap captureScreen() {
        // Enables the decor view's drawing cache and returns it, which gives a bitmap of the whole
        // window.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        return getWindow().getDecorView().getDrawingCache();
    }
}
