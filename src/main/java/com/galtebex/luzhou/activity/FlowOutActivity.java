/*
 * Form where the signed-in user records moving out. Occupation, flow type and flow status are
 * picked from dictionary lists fetched by code, and a detail address is typed in; commit sends
 * them to UserModel.changeFlow after a confirmation dialog. initView starts the three dictionary
 * requests and installs the pickers. A picker works only once its request has returned a non-empty
 * list; earlier taps show a toast. Each chosen index is kept in a checked field and mapped back
 * into the matching DictionaryType list on submit. A successful save returns RESULT_OK and closes
 * the screen.
 */
package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.uestc.address.bean.Address;
import com.uestc.address.widget.AddressSelector;
import com.uestc.address.widget.BottomDialog;
import com.uestc.address.widget.OnAddressSelectedListener;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.DicResult;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.course.DictionaryType;
import com.galtebex.luzhou.model.CommonModel;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FlowOutActivity extends BaseActivity {


    /**
     * Codes sent to getListByCode for the occupation, flow type and flow status lists, in that
     * order.
     */
    private final static String DIC_KEY = "flowType";
    private final static String DIC_KEY_OUT_TYPE = "floatingOutType";
    private final static String DIC_KEY_STATUS = "floatingStatus";


    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.flow_out_select_type)
    LinearLayout mLayoutType;
    @BindView(R.id.flow_out_select_out_type)
    LinearLayout mLayoutOutType;
    @BindView(R.id.flow_out_select_out_status)
    LinearLayout mLayoutStatus;
    @BindView(R.id.flow_out_select_address)
    LinearLayout mLayoutSelectAddress;
    @BindView(R.id.flow_out_selected_type)
    TextView mSelectedType;
    @BindView(R.id.flow_out_selected_out_type)
    TextView mSelectedOutType;
    @BindView(R.id.flow_out_selected_out_status)
    TextView mSelectedStatus;
    @BindView(R.id.flow_out_selected_address)
    TextView mTextSelectedAddress;
    @BindView(R.id.flow_out_detail_address)
    EditText mDetailAddress;

    /**
     * Selected positions in the three label arrays. -1 means nothing is chosen yet, which leaves
     * the picker with no checked row and fails commit's checks.
     */
    private int checkedId = -1;
    private int checkedOutType = -1;
    private int checkedStatus = -1;

    /**
     * Entities behind the label arrays below: entry i of a label array is getDetailName of entry i
     * here, and commit reads getDetail from the same index.
     */
    private List<DictionaryType> typeList;
    private List<DictionaryType> flowStatusList;
    private List<DictionaryType> flowTypeList;

    private UserModel userModel;
    private String[] types;
    private String[] flowTypes;
    private String[] flowStatus;

    private CommonModel commonModel;

    /**
     * City id from the last full selection in the address bottom sheet; it stays null until one is
     * made.
     */
    private String code;

    @Override
    public void initView() {
        userModel = new UserModel();
        commonModel = new CommonModel();
        initToolBar();

        initTypes();
        initOutTypes();
        initStatus();

        mLayoutType.setOnClickListener(v -> {
            // Testing the array rather than the list covers a request not yet returned, a failed
            // request and an empty result, since the array is built only for a non-empty list.
            if (types == null) {
                ToastUtil.textToast(mCtx, "未获取到职业类型数据");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Passing the current index pre-checks the earlier choice. Picking row 2, for example,
            // sets checkedId to 2 and shows types[2].
            builder.setSingleChoiceItems(types, checkedId, (dialog, which) -> {
                checkedId = which;
                mSelectedType.setText(types[which]);
                dialog.dismiss();
            });
            // Shows the dialog only while isActivityAlive reports true, avoiding a dialog on a
            // window that is going away.
            if(isActivityAlive()) builder.show();
        });

        mLayoutOutType.setOnClickListener(v -> {
            if(flowTypes == null) {
                ToastUtil.textToast(mCtx,"未获取到流动类型数据");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setSingleChoiceItems(flowTypes, checkedOutType, (dialog, which) -> {
                checkedOutType = which;
                mSelectedOutType.setText(flowTypes[which]);
                dialog.dismiss();
            });
            if(isActivityAlive()) builder.show();
        });

        mLayoutStatus.setOnClickListener(v -> {
            if(flowStatus == null) {
                ToastUtil.textToast(mCtx, "未获取到流动状态数据");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setSingleChoiceItems(flowStatus, checkedStatus, (dialog, which) -> {
                checkedStatus = which;
                mSelectedStatus.setText(flowStatus[which]);
                dialog.dismiss();
            });
            if(isActivityAlive()) builder.show();
        });
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_flow_out;
    }

    /**
     * Opens the address bottom sheet. Province A, city B, county C and street D are shown as
     * "A,B,C,D", and the city's id goes into code.
     */
    public void selectAddress(View view) {//地址选择器
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Address province, Address city, Address county, Address street) {
                mTextSelectedAddress.setText(province.name + "," + city.name + "," + county.name + "," + street.name);
                code = city.getId();
                dialog.dismiss();
            }
        });

        dialog.setSelectorAreaPositionListener(new AddressSelector.onSelectorAreaPositionListener() {
            @Override
            public void selectorAreaPosition(int orginLeft, int orginTop, int width, int height) {
                Log.d("======", "dfsasdf");
            }
        });
        if(isActivityAlive()) dialog.show();
    }


    /**
     * Checks run in this order and stop at the first failure: flow type, flow status, detail
     * address, occupation. The address is tested only for emptiness, so text of spaces passes.
     * Nothing is sent until the user confirms the dialog.
     */
    public void commit(View view) {

        // Read before the dialog opens and captured by the confirm lambda.
        String address = mDetailAddress.getText().toString();

        if(checkedOutType < 0) {
            ToastUtil.textToast(this, "请选择流动类型");
            return;
        }
        if(checkedStatus < 0) {
            ToastUtil.textToast(this, "请选择流动状态");
            return;
        }

        if(TextUtils.isEmpty(address)) {
            ToastUtil.textToast(this, "请输入详细地址");
            return;
        }
        if(checkedId < 0){
            ToastUtil.textToast(this, "请选择从事职业");
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(FlowOutActivity.this);
        builder.setTitle("提示");
        builder.setMessage("确定要流出吗？");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定",
                (dialog, which) -> {
                    showProgress();
                    // Each picked index is mapped back to its entity, and its getDetail value is
                    // sent rather than the shown label. The date is the current time formatted by
                    // ActivityUtil.sdf.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("phone",user.getPhone());
                    params.put("outType",flowTypeList.get(checkedOutType).getDetail());
                    params.put("floatingDate",ActivityUtil.sdf.format(new Date()));
                    params.put("floatingPlace", address);
                    params.put("floatingStatus",flowStatusList.get(checkedStatus).getDetail());
                    params.put("working",typeList.get(checkedId).getDetail());
                    userModel.changeFlow(params, new ActivityResultDisposer<EmptyEntity>() {
                        @Override
                        public void onSuccess(EmptyEntity emptyEntity) {
                            // Hides the keyboard while the focused field still exists, before the
                            // screen finishes.
                            hideIMM();
                            setResult(Activity.RESULT_OK);
                            finish();
                            ToastUtil.textToast(FlowOutActivity.this, "填写流出信息成功");
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Closes the progress shown when the user confirmed.
                            dismiss();
                        }
                    });
                });
        if(isActivityAlive()) builder.show();
    }

    /**
     * 初始化职业类型
     */
    private void initTypes() {
        commonModel.getListByCode(DIC_KEY, new ActivityResultDisposer<DicResult>() {
            @Override
            public void onSuccess(DicResult dicResult) {
                // Replaces the list on each success, but the label array is rebuilt only for a
                // non-empty list. An empty result leaves types as it was (null on first load), so
                // the picker keeps showing its toast.
                typeList = dicResult.getCodeList();
                if(typeList != null && typeList.size() > 0) {
                    types = new String[typeList.size()];
                    for (int i = 0; i < typeList.size(); i++) {
                        types[i] = typeList.get(i).getDetailName();
                    }
                }
            }
        });
    }

    private void initOutTypes() {
        commonModel.getListByCode(DIC_KEY_OUT_TYPE, new ActivityResultDisposer<DicResult>() {
            @Override
            public void onSuccess(DicResult dicResult) {
                // Same pattern as initTypes for the flow type picker; flowTypes stays null when
                // the list comes back empty.
                flowTypeList = dicResult.getCodeList();
                if(flowTypeList != null && flowTypeList.size() > 0) {
                    flowTypes = new String[flowTypeList.size()];
                    for (int i = 0; i < flowTypeList.size(); i++) {
                        flowTypes[i] = flowTypeList.get(i).getDetailName();
                    }
                }
            }
        });
    }

    private void initStatus() {
        commonModel.getListByCode(DIC_KEY_STATUS, new ActivityResultDisposer<DicResult>() {
            @Override
            public void onSuccess(DicResult dicResult) {
                // Same pattern for the status picker; flowStatus stays null on an empty list.
                flowStatusList = dicResult.getCodeList();
                if(flowStatusList != null && flowStatusList.size() > 0) {
                    flowStatus = new String[flowStatusList.size()];
                    for (int i = 0; i < flowStatusList.size(); i++) {
                        flowStatus[i] = flowStatusList.get(i).getDetailName();
                    }
                }
            }
        });
    }

    final void hideIMM() {
        InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and some view holds focus,
        // since the hide call needs that view's window token.
        if (imm.isActive()) {
            // 隐藏
            View focusView = getCurrentFocus();
            if (null != focusView) {
                imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * The up arrow finishes without calling setResult, so the caller gets the default cancelled
     * result.
     */
    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
