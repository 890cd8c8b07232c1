/*
 * Department party-fee collection screen: it lists members, keeps the amount field in step with
 * the members the user ticks, lets the user attach a receipt photo, and submits the payment for
 * the chosen month. The adapter reports ticks through onUpdateFee and refreshFee, which rewrite
 * the amount text. The photo flow runs from selectPhoto through onActivityResult to uploadFile,
 * which stores the server path in filePath. The pay button bundles the selected members, filePath,
 * the amount and the month into one savePay request, and two totals come from getDeptPayAll.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.adapter.PartyFeeMemberAdapter;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.file.FileResult;
import com.galtebex.luzhou.entity.partyfee.ParamPay;
import com.galtebex.luzhou.entity.partyfee.PartyMember;
import com.galtebex.luzhou.entity.partyfee.PartyMemberResult;
import com.galtebex.luzhou.entity.partyfee.TotalFee;
import com.galtebex.luzhou.model.FileModel;
import com.galtebex.luzhou.model.PartyFeeModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.FileUtil;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.ItemDivider;

import java.io.File;
import java.text.NumberFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PartyFeeActivity extends BaseActivity implements PartyFeeMemberAdapter.OnUpdateFeeListener {


    /**
     * Held so that an open picker can be dismissed before a new one is created.
     */
    private TimePickerView pvTime;

    @BindView(R.id.dept_person)
    RecyclerView mDeptPerson;//人员列表

    /**
     * Created in initMemberList. The fee callbacks and the pay handler read its selection, so they
     * rely on initView having run.
     */
    PartyFeeMemberAdapter mAdapter;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.party_fee_already_pay)
    TextView mAlreadyPay;//已收缴总金额

    @BindView(R.id.party_fee_total_fee)
    TextView mTotalFee;//总金额

    @BindView(R.id.party_fee_select_month)
    LinearLayout mBtnSelectMonth;

    @BindView(R.id.btn_party_fee_month)
    TextView mMonth;

    @BindView(R.id.item_party_fee_photo)
    ImageView mPhoto;

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    @BindView(R.id.party_fee_entered)
    EditText mFee;

    private PartyFeeModel partyFeeModel;

    private PhotoSelector photoSelector;

    /**
     * Server-side path of the last uploaded photo. It stays empty until an upload returns a path,
     * and it is sent as the payment picture even when empty.
     */
    private String filePath = "";
    private FileModel fileModel;

    @Override
    public void initView() {
        // The models and the photo selector are created before any init step, because the init
        // steps and their listeners call into them.
        partyFeeModel = new PartyFeeModel();
        photoSelector = new PhotoSelector(this);
        fileModel = new FileModel();
        initToolBar();
        initMonth();
        initAlreadyPartyFee();
        initButton();
        initMemberList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_party_fee_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both ids are checked separately; each launches its own screen, and the item is then
        // passed on to the superclass.
        if (item.getItemId() == R.id.action_help) {
            ActivityUtil.launchActivity(this, PartyFeeRecordActivity.class);
        }
        if (item.getItemId() == R.id.action_add) {
            ActivityUtil.launchActivity(this, PartyFeeSupplementaryActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or gallery, are ignored, so
        // filePath keeps its earlier value.
        if (Activity.RESULT_OK == resultCode) {
            // 1：拍照，图片在 photoSelector 的文件中
            if (1 == requestCode) {
                // A null URI means the photo selector has no target file, so nothing is uploaded.
                if (photoSelector.getFileUri() != null) {
                    // This local filePath shadows the field; the field is only set from the server
                    // reply inside uploadFile.
                    String filePath = FileUtil.getFilePath(getContentResolver(), photoSelector.getFileUri());
                    uploadFile(filePath);
                }
            }

            // 2：从相册选择，图片在返回的 Intent 中
            if (2 == requestCode) {
                // For the gallery, the picked image's URI comes from the returned Intent's data.
                String filePath = FileUtil.getFilePath(getContentResolver(), data.getData());
                uploadFile(filePath);
            }
        }
    }

    /**
     * The View parameter is not used; the method only opens the rules screen.
     */
    public void checkRule(View v) {
        ActivityUtil.launchActivity(this, PartyFeeRuleActivity.class);
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(view -> finish());


    }

    /**
     * 初始化月份
     */
    private void initMonth() {
        mMonth.setText(ActivityUtil.sdf4.format(new Date()));
        mBtnSelectMonth.setOnClickListener(view -> showDatePicker(mMonth));

    }


    @OnClick(R.id.item_party_fee_photo)
    public void selectPhoto() {
        photoSelector.showDialog();
    }

    @Override
    public void refreshFee() {
        double temp = 0;
        for (PartyMember partyMember : mAdapter.getSelectedMember()) {
            temp += partyMember.getPayMoney();
        }
        mFee.setText(String.valueOf(temp));
    }

    @Override
    public void onUpdateFee(boolean isAdd, double fee) {
        updateFee(isAdd, fee);
    }

    /**
     * 点击是动态更新金额
     */
    private void updateFee(boolean isAdd, double fee) {
        // Adjusts the current amount text instead of recomputing it: the text is parsed, fee is
        // added or subtracted, and the result is written back with at most two decimals and no
        // grouping. For example, "12.5" plus 3.333 gives "15.83". If the text is not a number, the
        // exception is caught and the field is left unchanged.
        String s = mFee.getText().toString();
        try {
            double v = Double.parseDouble(s);
            if (isAdd) {
                v += fee;
            } else {
                v -= fee;
            }
            NumberFormat instance = NumberFormat.getNumberInstance();
            instance.setGroupingUsed(false);
            instance.setMaximumFractionDigits(2);
            mFee.setText(instance.format(v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void uploadFile(String path) {
        // The progress shown here is closed in the upload callback's onComplete.
        showProgress("上传图片中...");
        fileModel.uploadFile(new File(path), new ActivityResultDisposer<FileResult>() {
            @Override
            public void onSuccess(FileResult fileResult) {
                // The server path is stored before the empty check, so an empty reply also clears
                // any earlier path.
                filePath = fileResult.getResult().getFileRealPath();
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                // The preview loads the local file path, not the server path.
                GlideApp.with(PartyFeeActivity.this).load(path).centerCrop().into(mPhoto);

            }

            @Override
            public void onComplete() {
                super.onComplete();
                PartyFeeActivity.this.dismiss();
            }
        });


    }

    private void initMemberList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false);
        mDeptPerson.addItemDecoration(new ItemDivider(mRes.getDrawable(R.drawable.recycler_view_item_divider), (int) mRes.getDimension(R.dimen.item_divider_padding)));
        mDeptPerson.setLayoutManager(layoutManager);
        mAdapter = new PartyFeeMemberAdapter(mCtx);
        // Registering this activity lets ticks in the list drive onUpdateFee and refreshFee.
        mAdapter.setFeeListener(this);
        mDeptPerson.setAdapter(mAdapter);
        // Members are requested only after the adapter is attached, since onSuccess hands the list
        // straight to mAdapter.
        getMembers();
    }

    private void getMembers() {

        partyFeeModel.getMember(new ActivityResultDisposer<PartyMemberResult>() {
            @Override
            public void onSuccess(PartyMemberResult partyMemberResult) {

                List<PartyMember> memberList = partyMemberResult.getMemberList();
                // A null member list leaves the adapter's current data in place.
                if (memberList != null) {
                    mAdapter.setNewData(memberList);
                }

            }
        });

    }

    /**
     * 更新已缴款金额
     */
    final void updateTotalFee() {
        // An empty parameter map asks for the department total without a month filter. The result
        // is shown in mTotalFee with a 元 suffix.
        partyFeeModel.getDeptPayAll(new HashMap<String, String>(), new ActivityResultDisposer<TotalFee>() {
            /**
             * 成功
             */
            @Override
            public void onSuccess(TotalFee totalFee) {
                mTotalFee.setText(totalFee.getDeptPayAll() + "元");
            }
        });
    }

    private void initAlreadyPartyFee() {
        // Fills mTotalFee first, then requests the same total filtered to the current month for
        // mAlreadyPay.
        updateTotalFee();
        HashMap<String, String> params = new HashMap<>();
        // The month is today's month at the time initView runs; picking another month in mMonth
        // does not repeat this request.
        params.put("payMonth", ActivityUtil.sdf4.format(new Date()));
        partyFeeModel.getDeptPayAll(params, new ActivityResultDisposer<TotalFee>() {
            /**
             * 成功
             */
            @Override
            public void onSuccess(TotalFee totalFee) {
                mAlreadyPay.setText("" + totalFee.getDeptPayAll());
            }
        });
    }

    private void initButton() {
        mBtnPay.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定提交吗");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                // Checks run in order: empty text, then a number that is zero or negative, then
                // text that does not parse (which returns after only logging), then an empty
                // selection. Any failed check stops before the request.
                String s = mFee.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.textToast(this, "请输入金额");
                    return;
                }
                try {
                    double v = Double.parseDouble(s);
                    if (v <= 0) {
                        ToastUtil.textToast(this, "请输入金额");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // The month sent is the label's text, which is today's month or the last picker
                // choice.
                String s1 = mMonth.getText().toString();
                List<PartyMember> selectedMember = mAdapter.getSelectedMember();
                if (selectedMember.size() == 0) {
                    ToastUtil.textToast(this, "请选择缴费人员");
                    return;
                }
                ParamPay paramPay = new ParamPay();
                paramPay.setPayMemberList(selectedMember);
                // filePath may still be empty if no photo was uploaded; it is sent as is.
                paramPay.setPayPic(filePath);
                // The amount goes as the trimmed text, not as the parsed double.
                paramPay.setActualPayDues(s);
                paramPay.setPayMonth(s1);
                partyFeeModel.savePay(paramPay, new ActivityResultDisposer<EmptyEntity>() {
                    /**
                     * 成功
                     */
                    @Override
                    public void onSuccess(EmptyEntity dicEntry) {
                        ToastUtil.textToast(PartyFeeActivity.this, "缴纳成功");
                        // After success, the selection is cleared and the amount reset to "0", so
                        // the next updateFee starts from zero. The unfiltered total is then
                        // fetched again.
                        mAdapter.clearSelect();
                        mFee.setText("0");
                        updateTotalFee();
                    }
                });
            });
            // The dialog is only shown while isActivityAlive() returns true, as showing one on a
            // finished activity fails.
            if (isActivityAlive()) {
                builder.show();
            }
        });
    }


    @Override
    public int setContentViewId() {
        return R.layout.activity_party_fee;
    }

    /**
     * Hides the keyboard, closes any picker still showing and opens a new year-and-month picker.
     * The picker writes the chosen date into timeText in sdf4 format, the same format initMonth
     * uses and the pay request sends.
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
