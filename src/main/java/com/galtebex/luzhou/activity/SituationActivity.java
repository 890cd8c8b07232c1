/*
 * Edits the situation record of an activity passed in the intent, and saves it through
 * ActivitiesModel after a confirmation dialog. initView loads the existing text and keeps a live
 * character counter. saveRecord filters the input, asks for confirmation, shows progress and hands
 * the request to SaveRecordDisposer, which returns the text to the caller and finishes.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.activities.ActivityEntity;
import com.galtebex.luzhou.model.ActivitiesModel;
import com.galtebex.luzhou.util.MyStringUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.HashMap;

public class SituationActivity extends BaseActivity {
    public static final String KEY_NEW_CONTENT = "key_new_content";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.activity_situation_text_left)
    TextView mTextLeft;
    @BindView(R.id.activity_situation_text)
    EditText mTextContent;
    private ActivitiesModel model;
    private ActivityEntity entity;

    @Override
    public void initView() {
        initToolBar();
        model = new ActivitiesModel();
        // May be null, in which case the rest of initView skips loading the existing text.
        entity = getIntent().getParcelableExtra("key_activity");
        mTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter counts trimmed characters against 5000; for example, "ab " trims to
                // 2 and shows "-4998".
                String s = editable.toString().trim();
                mTextLeft.setText("-" + String.valueOf(5000 - s.length()));
            }
        });
        // The watcher is added before this return, so the counter still works when there is no
        // entity.
        if (null == entity) {
            return;
        }
        String situationRecord = entity.getSituationRecord();
        mTextContent.setText(situationRecord);
        if (!TextUtils.isEmpty(situationRecord)) {
            // Places the cursor at the end of the loaded text, and is skipped for null or empty
            // text.
            mTextContent.setSelection(situationRecord.length());
        }
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_situation;
    }

    public void saveRecord(View view) {
        // Validation uses the filtered text, so input that filters to empty is rejected with a
        // toast.
        String content = MyStringUtil.filterCharToNormal(mTextContent.getText().toString());
        if (TextUtils.isEmpty(content)) {
            ToastUtil.textToast(this, "请输入情况记录");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定要保存吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", (dialog, which) -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(entity.getId()));
            map.put("situationRecord", content);
            // Progress is shown before the request, and SaveRecordDisposer dismisses it on
            // completion.
            showProgress();
            model.addActivity(map, new SaveRecordDisposer(this, content));

        });
        builder.show();
    }


}
