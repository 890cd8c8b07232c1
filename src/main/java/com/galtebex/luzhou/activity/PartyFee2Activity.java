/*
 * Screen for entering a single party-fee payment: the user picks a year and month, types an amount
 * and confirms, and the pair is sent to PartyFeeModel. initView must run first, because it creates
 * the model and wires the month label and the commit button. The month label starts at the current
 * month and is overwritten by the picker. On a successful save, the entered amount and month go as
 * extras to PayConfirmActivity and this screen finishes.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.CommonResultDisposer;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.model.PartyFeeModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;

public class PartyFee2Activity extends BaseActivity {

    /**
     * Kept so that a picker still showing can be dismissed before another one is built.
     */
    private TimePickerView pvTime;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.party_fee_select_month)
    LinearLayout mBtnSelectMonth;//选择月份

    @BindView(R.id.btn_party_fee_month)
    TextView mMonth;

    @BindView(R.id.party_fee_commit)
    Button mBtnCommit;//提交

    @BindView(R.id.party_fee_entered)
    EditText mFee;//录入的金额

    private PartyFeeModel model;

    @Override
    public void initView() {
        // The model is created before the click listeners are wired, since the commit handler
        // calls it.
        model = new PartyFeeModel();
        initToolBar();
        initMonth();
        initButton();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        // setSupportActionBar must come first, otherwise getSupportActionBar returns null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());


    }

    /**
     * 初始化按钮
     */
    private void initButton() {
        mBtnCommit.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定提交吗");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                // The trimmed text, not the parsed double, is what gets sent and passed on, so
                // "12.50" stays "12.50" rather than becoming 12.5.
                String s = mFee.getText().toString().trim();
                try {
                    // An empty or non-numeric amount makes parseDouble throw, and the catch below
                    // returns with no message and no request. Zero or a negative number shows the
                    // toast instead.
                    double v = Double.parseDouble(s);
                    if (v <= 0) {
                        ToastUtil.textToast(this, "请输入金额");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The month is read from the label, so it is whatever sdf4 produced for today or
                // for the last picker choice.
                String s1 = mMonth.getText().toString();
                HashMap<String, String> map = new HashMap<>();
                map.put("payMonth", s1);
                map.put("payMoney", s);

                model.savePartyFee(map, new CommonResultDisposer<EmptyEntity>() {
                    /**
                     * 成功
                     *
                     * @param result 结果
                     */
                    @Override
                    public void onSuccess(EmptyEntity result) {
                        ToastUtil.textToast(PartyFee2Activity.this, "提交成功");
                        Intent confirm = new Intent(PartyFee2Activity.this, PayConfirmActivity.class);
                        confirm.putExtra(PayConfirmActivity.KEY_FEE, s);
                        confirm.putExtra(PayConfirmActivity.KEY_MONTH, s1);
                        startActivity(confirm);
                        // Finishing after starting PayConfirmActivity takes this form off the back
                        // stack, so going back does not return to the filled form.
                        PartyFee2Activity.this.finish();
                    }

                    /**
                     * 失败
                     */
                    @Override
                    public void onFailure(String errorInfo) {
                        super.onFailure(errorInfo);
                        ToastUtil.textToast(PartyFee2Activity.this, errorInfo);
                    }
                });
            });
            // The dialog is only shown while isActivityAlive() returns true, since showing a
            // dialog on a finished activity's window fails.
            if (isActivityAlive()) {
                builder.show();
            }
        });


    }

    /**
     * 初始化月份
     */
    private void initMonth() {
        mMonth.setText(ActivityUtil.sdf4.format(new Date()));
        mBtnSelectMonth.setOnClickListener(view -> showDatePicker(mMonth));

    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_fee2;
    }

    /**
     * Hides the soft keyboard and replaces any open picker with a new year-and-month picker. The
     * picker writes the chosen date into timeText in the same sdf4 format that initMonth uses.
     */
    public void showDatePicker(TextView timeText) {

        //关闭键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // Dismissing the earlier picker before pvTime is reassigned keeps two pickers from
        // stacking.
        if (pvTime != null && pvTime.isShowing()) {
            pvTime.dismiss();
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                timeText.setText(ActivityUtil.sdf4.format(date));
            }
        }).setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }
}
