/*
 * Lets a user change their password, either normally or as a forced step right after first login.
 * A non-empty KEY_FIRST_MODIFY extra carries a token for the forced case. modify validates the
 * three fields, sends the change with either that token or the stored one, and on success either
 * returns RESULT_OK or sends the user back to login. In the forced case the token is also put in
 * ServiceSingleton.token for the request and reset to an empty string on success, failure or
 * exception.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.ServiceSingleton;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ToastUtil;

import java.util.regex.Pattern;

public class ModifyPasswordActivity extends BaseActivity {

    public static final String KEY_FIRST_MODIFY = "key_first_modify";
    /**
     * Allows 6 to 20 letters, digits or the listed punctuation marks, and the three lookaheads
     * reject a value made of only one of those kinds: abc123 passes, while 123456, abcdef and
     * !!!!!! fail.
     */
    private static final String pattern = "^(?![~!@#$%^&*?,.]+$)(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9~!@#$%^&*?,.]{6,20}$";
    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.user_change_pwd_old_pwd)
    TextView mTextOldPwd;
    @BindView(R.id.user_change_pwd_new_pwd)
    TextView mTextNewPwd;
    @BindView(R.id.user_change_pwd_new_pwd_again)
    TextView mTextNewPwdAgain;
    private UserModel model;

    private String token;

    @Override
    public void initView() {
        model = new UserModel();
        Intent intent = getIntent();
        if (intent != null){
            // A non-empty token marks the forced first-login flow, and the toast tells the user
            // the password must be changed before the app can be used.
            token = intent.getStringExtra(KEY_FIRST_MODIFY);
            if (!TextUtils.isEmpty(token)){
                ToastUtil.textToast(this, "首次登录必须修改密码才可使用！");
            }
        }
        initToolBar();
    }

    @Override
    public void onDestroy() {
        model.cancel();
        super.onDestroy();
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mToolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public int setContentViewId() {
        return R.layout.activity_modify_password;
    }

    /**
     * The View argument is not used.
     */
    public void modify(View view) {
        // 检查网络连接
        if (!ActivityUtil.isNetworkConnected(this)) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_no_net));
            return;
        }
        // Values are trimmed, so a field holding only spaces counts as empty.
        String oldPassword = mTextOldPwd.getText().toString().trim();
        String newPassword = mTextNewPwd.getText().toString().trim();
        String newPasswordAgain = mTextNewPwdAgain.getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword)){
            ToastUtil.textToast(this, "请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)){
            ToastUtil.textToast(this, "请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(newPasswordAgain)){
            ToastUtil.textToast(this, "请再次确认密码");
            return;
        }
        if(!newPassword.equals(newPasswordAgain)){
            ToastUtil.textToast(this, "两次输入的密码不一样");
            return;
        }
        // 判断密码长度
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_hint_password));
            return;
        }

        // 判断密码是由字母、数字、标点符号组成的，且至少包含任意2个的组合
        if (!Pattern.matches(pattern, newPassword)) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_hint_password));
            return;
        }
        // The progress view shown here is hidden again in onComplete.
        showProgress();
        String realToken;
        // A normal change uses the stored session token; the forced flow uses the extra and also
        // publishes it through ServiceSingleton.token.
        if (TextUtils.isEmpty(token)){
            realToken = preferences.getToken();
        }else {
            realToken = token;
            ServiceSingleton.token = realToken;
        }
        model.changePassword(realToken, oldPassword, newPassword, new ActivityResultDisposer<EmptyEntity>() {
            @Override
            public void onSuccess(EmptyEntity entity) {
                // The normal flow hands RESULT_OK back to the caller. The forced flow clears the
                // temporary token, exits to login and opens LoginActivity, so the user signs in
                // with the new password.
                if (TextUtils.isEmpty(token)){
                    setResult(RESULT_OK);
                    finish();
                }else {
                    // 清空临时token，退出到登录页面
                    ServiceSingleton.token = "";
                    application.exitToLogin();
                    ActivityUtil.launchActivity(ModifyPasswordActivity.this,
                            LoginActivity.class);
                }
            }

            @Override
            public void onException(Exception e) {
                super.onException(e);
                // After the default handling, the forced flow's temporary token is cleared so it
                // does not outlive a failed attempt.
                if (!TextUtils.isEmpty(token)){
                    ServiceSingleton.token = "";
                }
            }

            @Override
            public void onFailure(String message) {
                super.onFailure(message);
                // Same cleanup as for an exception, here when the server reports a failure.
                if (!TextUtils.isEmpty(token)){
                    ServiceSingleton.token = "";
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismiss();
            }
        });
    }
}
