package com.galtebex.luzhou.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.HashMap;

/**
 * 一键流出: shows the logged-in member's flow status (正常/流出) with a button to switch it, like
 * the status row of UserFragment. Flowing out goes through FlowOutActivity's form; switching back
 * asks first and tells the server.
 */
public class OutFlowActivity extends BaseActivity {

    private static final int REQUEST_CODE_FLOW = 6;

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.user_flow_status)
    TextView mFlowStatus;
    @BindView(R.id.state_button)
    TextView mBtnStatus;

    private UserModel userModel;

    @Override
    public int setContentViewId() {
        return R.layout.activity_out_flow;
    }

    @Override
    public void initView() {
        userModel = new UserModel();
        initToolBar();
        showFlowStatus();
        mBtnStatus.setOnClickListener(v -> switchStatus());
    }

    /**
     * "1" in isFlow means flowing out; any other value, including null, is shown as normal.
     */
    private void showFlowStatus() {
        if (user != null && "1".equals(user.getIsFlow())) {
            mFlowStatus.setText("流出");
        } else {
            mFlowStatus.setText("正常");
        }
    }

    private void switchStatus() {
        if (user == null) {
            loginChecker.check();
            return;
        }
        if ("1".equals(user.getIsFlow())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("确定要切换到正常状态吗？");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (dialog, which) -> {
                HashMap<String, String> map = new HashMap<>();
                map.put("inOrOutFlow", "0");
                map.put("flowPlace", "");
                map.put("areaId", "");
                userModel.changeFlow(map, new ActivityResultDisposer<EmptyEntity>() {
                    @Override
                    public void onSuccess(EmptyEntity entity) {
                        saveFlow("0");
                    }
                });
            });
            if (isActivityAlive())
                builder.show();
        } else {
            // FlowOutActivity sends the flow-out itself and answers RESULT_OK once the server took it.
            ActivityUtil.launchActivity(this, FlowOutActivity.class, REQUEST_CODE_FLOW);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FLOW && resultCode == Activity.RESULT_OK && user != null) {
            saveFlow("1");
        }
    }

    /**
     * Keeps the new status in the stored user and tells the open screens to read the user again.
     */
    private void saveFlow(String isFlow) {
        user.setIsFlow(isFlow);
        userService.putEntity(user);
        showFlowStatus();
        localBroadcastManager.sendBroadcast(new Intent(CustomIntent.ACTION_USER_INFO));
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mToolbar.setNavigationOnClickListener(v -> finish());
    }
}
