/*
 * Shows a fee confirmation built from intent extras and the current user; tapping pay fetches
 * signature data from PartyFeeModel and hands it to the ICBC payment SDK. Control runs from the
 * pay button to icbc(), then to getSign, whose onSuccess builds a PayReq and sends it. onComplete
 * hides the progress indicator shown before the request. user, showProgress and dismiss are not
 * declared here and come from the base class.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.icbc.icbcfactory.ICBCPAPIFactory;
import com.icbc.paysdk.ICBCAPI;
import com.icbc.paysdk.model.PayReq;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.partyfee.SignEntity;
import com.galtebex.luzhou.entity.partyfee.SignResult;
import com.galtebex.luzhou.model.PartyFeeModel;

import java.util.ArrayList;
import java.util.List;

public class PayConfirmActivity extends BaseActivity
{
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;

    @BindView(R.id.party_fee_confirm_fee)
    TextView mFee;

    @BindView(R.id.party_fee_confirm_month)
    TextView mMonth;

    @BindView(R.id.party_fee_confirm_dept_name)
    TextView mDeptName;

    @BindView(R.id.party_fee_confirm_user_name)
    TextView mUsername;

    @BindView(R.id.btn_pay)
    Button mBtnPay;

    /**
     * Intent extra keys for the amount, the month label and a picture value, all passed as
     * strings.
     */
    public static final String KEY_FEE = "key_fee";
    public static final String KEY_MONTH = "key_month";
    public static final String KEY_PIC = "key_pic";
    private String fee, month, payPic;
    private CheckBox mSelectedCheckBox;
    private PartyFeeModel model;

    @Override
    public int setContentViewId()
    {
        return R.layout.activity_pay_confirm;
    }

    @Override
    public void initView()
    {
        initToolBar();

        model = new PartyFeeModel();

        Intent intent = getIntent();

        fee = intent.getStringExtra(KEY_FEE);
        month = intent.getStringExtra(KEY_MONTH);
        payPic = intent.getStringExtra(KEY_PIC);

        // The amount is shown with a yen prefix, so fee "50.00" appears as "¥ 50.00".
        mFee.setText("¥ " + fee);
        mMonth.setText(month);
        // Department and name come from the user held by the base class, not from the intent.
        mDeptName.setText(user.getDeptName());
        mUsername.setText(user.getRealName());

        initButton();
    }

    private void initButton()
    {
        mBtnPay.setOnClickListener(v -> {
            icbc();
        });
    }

    private void icbc()
    {
        // The progress indicator shown here is hidden in onComplete once getSign finishes.
        showProgress();
        model.getSign(new ActivityResultDisposer<SignResult>()
        {
            @Override
            public void onSuccess(SignResult result)
            {
                SignEntity icbcPay = result.getIcbcPay();

                ICBCPAPIFactory factory = new ICBCPAPIFactory();
                factory.getVersion();

                // The created API is kept in the api field and used for the send just below.
                api = factory.createICBCAPI(PayConfirmActivity.this);

                // Copies the five fields from the getSign result into the request unchanged.
                PayReq req = new PayReq();
                req.setInterfaceName(icbcPay.getInterfaceName());
                req.setInterfaceVersion(icbcPay.getInterfaceVersion());
                req.setTranData(icbcPay.getTranData());
                req.setMerSignMsg(icbcPay.getMerSignMsg());
                req.setMerCert(icbcPay.getMerCert());

                // Sends the request with this activity as the calling context; the factory is
                // released right after.
                api.sendReq(PayConfirmActivity.this, req);

                factory.releaseICBCAPI(PayConfirmActivity.this);
            }

            @Override
            public void onComplete()
            {
                // Runs the base disposer's completion handling before hiding the progress
                // indicator.
                super.onComplete();
                dismiss();
            }
        });
    }

    private void initToolBar()
    {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }

    /**
     * 点击事件监听
     */
    private class ButtonCheckedChangeListener implements CompoundButton.OnCheckedChangeListener
    {
        /**
         * A copy of the boxes given to the constructor, so later changes to the caller's list do
         * not affect the group.
         */
        ArrayList<CheckBox> mList = new ArrayList<>();

        ButtonCheckedChangeListener(List<CheckBox> list)
        {
            mList.addAll(list);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            int id = buttonView.getId();
            // Makes the boxes act as a single choice: checking one records it and unchecks every
            // other box by id. Unchecking does nothing, so no box may be checked at all. When this
            // listener is set on those boxes, the uncheck calls come back here with isChecked
            // false and stop.
            if (isChecked)
            {
                mSelectedCheckBox = (CheckBox) buttonView;
                for (CheckBox cb : mList)
                {
                    if (cb.getId() != id)
                    {
                        cb.setChecked(false);
                    }
                }
            }
        }
    }
    /**
     * Payment API instance, created in onSuccess on each pay request.
     */
    private ICBCAPI api;
}
