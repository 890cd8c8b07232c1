/*
 * Submits a leave request for one activity record. The two ids arrive as Intent extras, the user
 * types the reason, and WhistleRegisterModel sends all three. A progress indicator is shown before
 * the request and dismissed in onComplete. On success the activity returns RESULT_OK to its caller
 * and finishes.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.model.WhistleRegisterModel;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.HashMap;

public class LeaveActivity extends BaseActivity {
    public static final String KEY_USER_ID = "key_user_id";
    public static final String KEY_WHISTLE_ID = "key_whistle_id";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.whistle_btn_commit)
    Button mBtnCommit;
    @BindView(R.id.whistle_personal_introduction)
    EditText mLeaveReason;
    private WhistleRegisterModel model;
    private long userId = -1;
    private long whistleId = -1;

    @Override
    public int setContentViewId() {
        return R.layout.activity_leave;
    }

    @Override
    public void initView() {
        initToolBar();
        model = new WhistleRegisterModel();
        Intent intent = getIntent();
        // Both ids stay -1 when their extra is absent, and are then sent as "-1".
        userId = intent.getLongExtra(KEY_USER_ID, -1);
        whistleId = intent.getLongExtra(KEY_WHISTLE_ID, -1);
        mBtnCommit.setOnClickListener(v -> commit());
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void commit() {
        // The reason is trimmed and passed through MyStringUtil.filterCharToNormal before the
        // empty check, so input the filter reduces to nothing is rejected as well.
        String leaveReason = MyStringUtil.filterCharToNormal(mLeaveReason.getText().toString().trim());
        if (TextUtils.isEmpty(leaveReason)) {
            ToastUtil.textToast(this, "请输入请假事由");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // whistleId goes out as actId and userId as partyId.
        hashMap.put("actId", String.valueOf(whistleId));
        hashMap.put("partyId", String.valueOf(userId));
        hashMap.put("leaveReason", leaveReason);
        showProgress();
        model.leavePartyWhistUser(hashMap, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity data) {
                ToastUtil.textToast(LeaveActivity.this, "请假成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // Closes the progress shown before the request; the call is qualified with
                // LeaveActivity.this so it reaches the activity's dismiss.
                LeaveActivity.this.dismiss();
            }
        });
    }
}
