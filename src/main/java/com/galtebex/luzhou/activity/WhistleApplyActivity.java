/*
 * Collects one person's sign-up for the activity whose id arrives in the launch intent, checks the
 * name and phone fields, and posts the form through WhistleRegisterModel. initView prefills name
 * and phone from the inherited user. commit builds the request map and shows progress. On success
 * it returns RESULT_OK to the caller and closes.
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

public class WhistleApplyActivity extends BaseActivity {

    public static final String KEY_WHISTLE_ID = "KEY_WHISTLE_ID";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.whistle_personal_name)
    EditText mName;
    @BindView(R.id.whistle_personal_telephone)
    EditText mTelephone;
    @BindView(R.id.whistle_personal_introduction)
    EditText mIntroduction;
    @BindView(R.id.whistle_btn_commit)
    Button mBtnCommit;

    /**
     * Stays -1 when the launch intent carries no KEY_WHISTLE_ID extra, and in that case "-1" is
     * what gets sent as activitiesId.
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
        // Prefilled values can still be edited; commit reads whatever the fields hold at click
        // time.
        mName.setText(user.getRealName());
        mTelephone.setText(user.getPhone());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_whistle_apply;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    private void commit() {
        // Text is trimmed before filtering, so a field holding only spaces counts as empty and the
        // submit stops after a toast.
        String name = MyStringUtil.filterCharToNormal(mName.getText().toString().trim());

        if (TextUtils.isEmpty(name)) {
            ToastUtil.textToast(this, "请输入姓名");
            return;
        }
        String telephone = MyStringUtil.filterCharToNormal(mTelephone.getText().toString().trim());
        if (TextUtils.isEmpty(telephone)) {
            ToastUtil.textToast(this, "请输入联系电话");
            return;
        }
        String introduction = MyStringUtil.filterCharToNormal(mIntroduction.getText().toString().trim());
        HashMap<String, String> map = new HashMap<>();
        map.put("activitiesId", String.valueOf(whistleId));
        map.put("userName", name);
        // An individual entry always counts one person, reuses the entered name as the contact
        // name, and is marked type "0"; the group form sends "1".
        map.put("userNum", "1");
        map.put("telphone", telephone);
        map.put("telName", name);
        map.put("type", "0");
        // The introduction is optional and may be sent as an empty string.
        map.put("userContent", introduction);

        showProgress();
        model.savePartyWhistUser(map, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity data) {
                ToastUtil.textToast(WhistleApplyActivity.this, "报名成功");
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The progress shown before the request is hidden here, after the parent class's
                // completion handling has run.
                dismiss();
            }
        });

    }
}
