/*
 * Collects a group's sign-up for the activity whose id comes in the launch intent: group name,
 * head count, contact name, contact phone and an optional introduction. initView prefills the
 * group name from the user's department and the contact name and phone from the inherited user.
 * commit checks the four required fields in that order and stops at the first empty one with a
 * toast. It then posts through WhistleRegisterModel, and on success returns RESULT_OK and closes.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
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

public class WhistleGroupApplyActivity extends BaseActivity {
    public static final String KEY_WHISTLE_ID = "KEY_WHISTLE_ID";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.whistle_group_name)
    EditText mGroupName;
    @BindView(R.id.whistle_group_num)
    EditText mGroupNum;
    @BindView(R.id.whistle_group_telephone_name)
    EditText mTelName;
    @BindView(R.id.whistle_group_telephone)
    EditText mTelephone;
    @BindView(R.id.whistle_group_introduction)
    EditText mIntroduction;
    @BindView(R.id.whistle_btn_commit)
    Button mBtnCommit;

    /**
     * Stays -1 when the intent lacks KEY_WHISTLE_ID, and is then sent as "-1".
     */
    private long whistleId = -1;
    private WhistleRegisterModel model;

    @Override
    public void initView() {
        initToolBar();
        Intent intent = getIntent();
        whistleId = intent.getLongExtra(KEY_WHISTLE_ID, -1);
        model = new WhistleRegisterModel();
        mBtnCommit.setOnClickListener(v -> commit());
        mGroupName.setText(user.getDeptName());
        mTelName.setText(user.getRealName());
        mTelephone.setText(user.getPhone());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_whistle_group_apply;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void commit() {
        String groupName = MyStringUtil.filterCharToNormal(mGroupName.getText().toString().trim());

        if (TextUtils.isEmpty(groupName)) {
            ToastUtil.textToast(this, "请输入集体名");
            return;
        }
        // The head count is passed through as typed text; only emptiness is checked here.
        String groupNum = MyStringUtil.filterCharToNormal(mGroupNum.getText().toString().trim());
        if (TextUtils.isEmpty(groupNum)) {
            ToastUtil.textToast(this, "请输入报名人数");
            return;
        }
        String telName = MyStringUtil.filterCharToNormal(mTelName.getText().toString().trim());
        if (TextUtils.isEmpty(telName)) {
            ToastUtil.textToast(this, "请输入联系人");
            return;
        }
        String telephone = MyStringUtil.filterCharToNormal(mTelephone.getText().toString().trim());
        if (TextUtils.isEmpty(telephone)) {
            ToastUtil.textToast(this, "请输入联系电话");
            return;
        }
        // The introduction is not required and may go out empty.
        String introduction = MyStringUtil.filterCharToNormal(mIntroduction.getText().toString().trim());

        HashMap<String, String> map = new HashMap<>();
        map.put("activitiesId", String.valueOf(whistleId));
        // The group name travels in userName and the count in userNum, the same keys the
        // individual form uses, with type "1" telling the two apart; a group of 12 sends userNum
        // "12", while the individual form fixes it at "1".
        map.put("userName", groupName);
        map.put("userNum", groupNum);
        map.put("telphone", telephone);
        map.put("telName", telName);
        map.put("type", "1");
        map.put("userContent", introduction);

        // The dialog shown here is hidden in onComplete, after the parent class's completion
        // handling runs.
        showProgress();
        model.savePartyWhistUser(map, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity data) {
                ToastUtil.textToast(WhistleGroupApplyActivity.this, "报名成功");
                // The caller sees RESULT_OK only on success; leaving by the toolbar back arrow
                // finishes without setting a result, so the caller gets RESULT_CANCELED.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }
}
