/*
 * Handles supplementary party fee payment for a chosen month. It loads the members eligible for
 * that month, lets the user select them, keeps a running total in the amount field and submits the
 * payment. initView must run initMonth before initMemberList, because the first member request
 * reads the month label that initMonth writes. The adapter reports selection changes through
 * OnUpdateFeeListener, which either adjusts the total by one fee or recomputes it from the whole
 * selection. Picking another month in the year-month picker reloads the members, and the options
 * menu opens the supplementary record list.
 */
package com.galtebex.luzhou.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.PartyFeeMemberAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.partyfee.ParamPay;
import com.galtebex.luzhou.entity.partyfee.PartyMember;
import com.galtebex.luzhou.entity.partyfee.SupplementaryResult;
import com.galtebex.luzhou.model.PartyFeeModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.ItemDivider;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PartyFeeSupplementaryActivity extends BaseActivity implements PartyFeeMemberAdapter.OnUpdateFeeListener {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.party_fee_entered)
    EditText mFee;
    @BindView(R.id.btn_pay)
    Button mBtnPay;
    @BindView(R.id.party_fee_select_month)
    LinearLayout mBtnSelectMonth;
    @BindView(R.id.btn_party_fee_month)
    TextView mMonth;
    @BindView(R.id.item_party_fee_photo)
    ImageView mPhoto;
    @BindView(R.id.dept_person)
    RecyclerView mDeptPerson;
    /**
     * Runs in supplement mode with this activity as its fee listener. Its current selection is the
     * member list that gets submitted.
     */
    PartyFeeMemberAdapter mAdapter;
    /**
     * Holds only the most recently built picker. A new one replaces it each time the picker opens.
     */
    private TimePickerView pvTime;
    private PartyFeeModel partyFeeModel;

    @Override
    public int setContentViewId() {
        return R.layout.activity_party_fee_supplymentary;
    }

    @Override
    public void initView() {
        initToolBar();
        partyFeeModel = new PartyFeeModel();
        initMonth();
        initMemberList();
        initButton();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_party_fee_supplement_record, menu);        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The help item opens the supplementary payment records, and the event still passes on to
        // super.
        if (id == R.id.action_help) {
            ActivityUtil.launchActivity(this, PartyFeeRecordSupplementActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onUpdateFee(boolean isAdd, double fee) {
        updateFee(isAdd, fee);
    }

    @Override
    public void refreshFee() {
        // Recomputes the total from scratch as the sum of payMoney over the selected members. With
        // nothing selected the field shows 0.0.
        List<PartyMember> selectedMember = mAdapter.getSelectedMember();
        double v = 0;
        for (PartyMember member : selectedMember) {
            v += member.getPayMoney();
        }
        mFee.setText(String.valueOf(v));
    }

    /**
     * Applies one fee change to the amount currently in the field, using BigDecimal: a field of
     * 0.3 plus a fee of 0.1 is written back as 0.4. If the field text is not a number, for example
     * when it is empty, the exception is only logged and the field keeps its text.
     */
    private void updateFee(boolean isAdd, double fee) {
        String total = mFee.getText().toString();
        try {
            BigDecimal t = BigDecimal.valueOf(Double.parseDouble(total));
            if (isAdd)
                t = t.add(BigDecimal.valueOf(fee));
            else
                t = t.subtract(BigDecimal.valueOf(fee));
            mFee.setText(t.toPlainString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initToolBar() {
        this.setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    private void initMemberList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, RecyclerView.VERTICAL, false);
        mDeptPerson.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider),
                (int) mRes.getDimension(R.dimen.item_divider_padding)));
        mDeptPerson.setLayoutManager(layoutManager);
        mAdapter = new PartyFeeMemberAdapter(mCtx);
        // The adapter is switched to supplement mode and wired to report fee changes here before
        // it is attached.
        mAdapter.setSupplement(true);
        mAdapter.setFeeListener(this);
        mDeptPerson.setAdapter(mAdapter);
        // The first load uses the month text that initMonth has just written.
        getMembers(mMonth.getText().toString());
    }

    private void getMembers(String month) {
        HashMap<String, String> params = new HashMap<>();
        params.put("payMonth", month);
        partyFeeModel.getExtraMember(params, new ActivityResultDisposer<SupplementaryResult>() {
            @Override
            public void onSuccess(SupplementaryResult supplementaryResult) {
                List<PartyMember> extraMemberList = supplementaryResult.getExtraMemberList();
                // A null list leaves the previously shown members in place.
                if (extraMemberList != null)
                    mAdapter.setNewData(extraMemberList);
                // The label changes only inside the success callback. If the request fails, the
                // label keeps the previous month and the picker's choice is not shown anywhere.
                mMonth.setText(month);
            }
        });
    }

    private void initButton() {
        // Nothing is submitted until the user confirms in the dialog.
        mBtnPay.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定提交吗");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                String fee = mFee.getText().toString().trim();
                // The amount must parse as a number greater than zero. Text that does not parse,
                // including empty text, stops the submission silently after logging, while zero or
                // less shows a toast.
                try {
                    double aDouble = Double.parseDouble(fee);
                    if (aDouble <= 0) {
                        ToastUtil.textToast(this, "请输入金额");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (TextUtils.isEmpty(fee)) {
                    ToastUtil.textToast(this, "请输入金额");
                    return;
                }
                String paymonth = mMonth.getText().toString();
                // At least one member must be selected before anything is sent.
                List<PartyMember> payMemberList = mAdapter.getSelectedMember();
                if (payMemberList.size() == 0) {
                    ToastUtil.textToast(this, "请选择缴费人员");
                    return;
                }
                ParamPay paramPay = new ParamPay();
                paramPay.setPayMemberList(payMemberList);
                // The amount is sent as the trimmed field text, not as the parsed double.
                paramPay.setActualPayDues(fee);
                paramPay.setPayMonth(paymonth);
                partyFeeModel.savePayExtra(paramPay, new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity resultEntity) {
                        ToastUtil.textToast(PartyFeeSupplementaryActivity.this,"补缴成功");
                        // After a successful save the selection is cleared and the amount reset to
                        // 0, ready for another payment.
                        mAdapter.clearSelect();
                        mFee.setText("0");
                    }
                });
            });
            // The confirmation dialog is shown only while isActivityAlive returns true.
            if (isActivityAlive())
                builder.show();
        });
    }

    private void initMonth() {
        // The label starts at today's date in sdf4 format. Picker results use the same format, so
        // the label and the request parameter always share one format.
        mMonth.setText(ActivityUtil.sdf4.format(new Date()));
        mBtnSelectMonth.setOnClickListener(view -> {
            showDatePicker(mMonth);
        });
    }

    public void showDatePicker(TextView textView) {
        // The soft keyboard is hidden first, so it does not stay over the picker.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View v = this.getCurrentFocus();
            if (v != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // Any picker still on screen is dismissed before a new one is built.
        if (pvTime != null && pvTime.isShowing())
            pvTime.dismiss();
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is formatted with sdf4 and triggers a member reload.
                getMembers(ActivityUtil.sdf4.format(date));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setOutSideCancelable(true)
                .isCyclic(true)//循环
                .setSubmitColor(Color.BLUE)
                .setCancelColor(Color.BLUE)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .build();
        pvTime.show();
    }
}
