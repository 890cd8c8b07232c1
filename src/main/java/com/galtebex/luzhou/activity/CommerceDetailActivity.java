/*
 * Shows one PartyRemoteDept passed in the launching intent. Its name, address, contact, phone and
 * profile fill five text views under a toolbar whose up button closes the screen.
 */
package com.galtebex.luzhou.activity;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.commerce.PartyRemoteDept;

public class CommerceDetailActivity extends BaseActivity {

    /**
     * Intent extra key under which callers put the parcelable PartyRemoteDept.
     */
    public static final String KEY_ENTITY = "key_entity";

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.commerce_title)
    TextView mTitle;
    @BindView(R.id.commerce_address)
    TextView mAddress;
    @BindView(R.id.commerce_contact)
    TextView mContact;
    @BindView(R.id.commerce_telephone)
    TextView mTelephone;
    @BindView(R.id.commerce_content)
    TextView mContent;

    private PartyRemoteDept entity;

    @Override
    public void initView() {
        // Read before initData runs; it is null if the extra is missing.
        entity = getIntent().getParcelableExtra(KEY_ENTITY);

        initToolBar();

        initData();
    }

    private void initData() {
        // Without an entity, the labelled views keep their layout text.
        if (entity == null) {
            return;
        }

        mTitle.setText(entity.getName());
        // Address, contact and phone get fixed Chinese labels ("address:", "contact:", "phone:")
        // before the value; the title and profile are shown bare.
        mAddress.setText("地址：" + entity.getAddress());
        mContact.setText("联系人：" + entity.getContact());
        mTelephone.setText("电话：" + entity.getPhone());
        mContent.setText(entity.getProfile());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_commerce_detail;
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
