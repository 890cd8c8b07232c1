/*
 * Runs the user-name/password login screen. Both fields share one TextWatcher that enables the
 * login button only once both hold text. The button then validates the input, Base64-encodes the
 * password twice and passes it to LoginModel. A successful login either sends a first-time user to
 * ModifyPasswordActivity, or saves the user and token, announces the login by local broadcast,
 * sets a JPush alias and closes the screen. An optional "key_checker" extra decides whether
 * closing returns to the caller or opens MainActivity.
 */
package com.galtebex.luzhou;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.galtebex.luzhou.activity.MainActivity;
import com.galtebex.luzhou.activity.ModifyPasswordActivity;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.ResultDisposer;
import com.galtebex.luzhou.base.ServiceSingleton;
import com.galtebex.luzhou.entity.LoginEntity;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.model.LoginModel;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.LogWrapper;
import com.galtebex.luzhou.util.ObjectBoxService;
import com.galtebex.luzhou.util.ToastUtil;

/**
 * A login screen that offers login via user name/password.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Id to identify the permission request.
     */
    private static final int REQUEST_READ_CONTACTS = 0;
    /**
     * Sequence number passed to JPush with the alias that is set after login.
     */
    public static final int SEQUENCE_LOGIN = 222;
    /**
     * Preference keys under which a successful login stores the token and the ObjectBox id of the
     * saved PartyUser.
     */
    public static final String KEY_TOKEN = "key_token";
    public static final String KEY_USER_OBJECT_BOX_ID = "key_user_object_box_id";
    @BindView(R.id.login_user_name)
    EditText mUsername;
    // UI references.
    @BindView(R.id.login_user_password)
    EditText mPasswordView;
    @BindView(R.id.login_without_password)
    TextView mLoginWithoutPwd;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.login_forget_password)
    TextView mForgetPwd;

    /**
     * Holds the "key_checker" extra. A non-empty value means the screen only finishes and does not
     * launch MainActivity. getStringExtra may replace the "" default with null, and
     * TextUtils.isEmpty treats null as empty.
     */
    private String checkerValue = "";

    LoginModel mLoginModel;

    /**
     * Counts how many of the two fields are believed to hold text; reaching EDITTEXT_AMOUNT
     * enables login.
     */
    private int mEditTextHaveInputCount = 0;
    private final int EDITTEXT_AMOUNT = 2;
    private TextWatcher mTextWatcher;

    @Override
    public int setContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {

        mForgetPwd.setOnClickListener(v -> ToastUtil.textToast(LoginActivity.this, "请联系支部管理员重置密码"));

        // beforeTextChanged sees the old text and onTextChanged sees the new text. An edit that
        // takes a field from empty to non-empty raises the count, and one that empties a field
        // lowers it and disables the button. Example: typing a name makes the count 1, typing a
        // password makes it 2 and enables the button, and clearing the password drops it to 1 and
        // disables the button again.
        mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    mEditTextHaveInputCount++;
                    if (mEditTextHaveInputCount == EDITTEXT_AMOUNT) {
                        mBtnLogin.setBackgroundResource(R.drawable.btn_common_selector);
                        mBtnLogin.setTextColor(mRes.getColor(android.R.color.white));
                        mBtnLogin.setEnabled(true);
                        // The click listener is attached only here, so attemptLogin cannot run
                        // until both fields have had input.
                        mBtnLogin.setOnClickListener(view -> attemptLogin());
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    mEditTextHaveInputCount--;
                    mBtnLogin.setBackgroundResource(R.drawable.btn_login_unselected);
                    mBtnLogin.setTextColor(mRes.getColor(R.color.color_text_second_primary));
                    mBtnLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        Intent intent = getIntent();
        if (intent != null) {
            checkerValue = intent.getStringExtra("key_checker");
        }

        mUsername.addTextChangedListener(mTextWatcher);
        mPasswordView.addTextChangedListener(mTextWatcher);

        // Skipping login opens MainActivity only when no checker value was passed; either way this
        // screen closes.
        mLoginWithoutPwd.setOnClickListener(view -> {
            if (TextUtils.isEmpty(checkerValue)) {
                ActivityUtil.launchActivity(LoginActivity.this, MainActivity.class);
            }
            finish();
        });

        mLoginModel = new LoginModel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_READ_CONTACTS) {
            if (grantResults.length == 1) {
                int grantResult = grantResults[0];
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels a login request still in flight before the screen leaves.
        mLoginModel.cancel();
        super.onBackPressed();
    }


    /**
     * Attempts to sign in the account specified by the login form.
     * If there are form errors (missing fields), the
     * errors are presented and no actual login attempt is made.
     */
    private void attemptLogin() {
        // The network check comes first, so an offline attempt shows a toast without checking the
        // fields or showing progress.
        if (!ActivityUtil.isNetworkConnected(this)) {
            ToastUtil.textToast(this, mRes.getString(R.string.text_no_net));
            return;
        }

        // Store values at the time of the login attempt.
        String username = mUsername.getText().toString();
        String password = mPasswordView.getText().toString();

        if (TextUtils.isEmpty(username)) {
            mUsername.setError(getString(R.string.error_field_required));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mPasswordView.setError(getString(R.string.error_invalid_password));
            return;
        }
        // The password is sent as Base64 of the fixed prefix plus Base64 of the password, with no
        // line wraps and the default charset for getBytes. Example: "abc" becomes "YWJj", then
        // "ydxfYWJj", then "eWR4ZllXSmo=".
        String decodeStr = "ydxf";
        String base64Password = Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
        decodeStr += base64Password;
        String endcodeStr = Base64.encodeToString(decodeStr.getBytes(), Base64.NO_WRAP);
        showProgress();
        // onComplete dismisses the progress dialog shown just above.
        mLoginModel.login(username, endcodeStr, new ResultDisposer<LoginEntity>() {
            @Override public void onException(Exception error) {
                ToastUtil.textToast(LoginActivity.this, error.getMessage());
            }

            @Override public void onFailure(String errorMsg) {
                ToastUtil.textToast(LoginActivity.this, errorMsg);
            }

            @Override public void onSuccess(LoginEntity loginEntity) {
                String token = loginEntity.getToken();
                // An empty token ends the flow with no message: nothing is saved and the screen
                // stays open.
                if (!TextUtils.isEmpty(token)) {
                    // A non-positive modify-login date marks a first login. The user is sent to
                    // change the password with the token, nothing is stored, and this screen does
                    // not finish.
                    if (loginEntity.getParty().getAppModifyLoginDate() <= 0) { // 初次登入
                        startModify(token);
                    } else {
                        // Saves the party in ObjectBox and keeps the returned id and the token in
                        // preferences under this class's public keys.
                        long boxId = new ObjectBoxService<>(boxStore, PartyUser.class).putEntity(loginEntity.getParty());
                        preferences.putLong(KEY_USER_OBJECT_BOX_ID, boxId);
                        preferences.putString(KEY_TOKEN, loginEntity.getToken());
                        // 单例中的token赋值
                        ServiceSingleton.token = token;
                        // 登入成功刷新UI
                        Intent intent = new Intent("intent.local.action.USER_LOGIN");
                        // Local broadcast that tells in-app receivers registered for this action
                        // that a user has logged in.
                        LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
                        if (TextUtils.isEmpty(checkerValue)) {
                            ActivityUtil.launchActivity(LoginActivity.this, MainActivity.class);
                        }
                        String userId = String.valueOf(loginEntity.getParty().getId()); // 以登入的用户ID作为推送的别名
                        startJPush(userId);
                        finish();
                    }
                }
            }

            @Override public void onComplete() {dismiss();}
        });
    }

    /**
     * Passes the login token to ModifyPasswordActivity under "key_first_modify" without saving it
     * here.
     */
    private void startModify(String token) {
        Intent intent = new Intent(LoginActivity.this, ModifyPasswordActivity.class);
        intent.putExtra("key_first_modify", token);
        startActivity(intent);
    }

    /**
     * Resumes JPush if it was stopped, then sets the user id as this device's alias under
     * SEQUENCE_LOGIN.
     */
    private void startJPush(String userId) {
        if (JPushInterface.isPushStopped(this)) {
            JPushInterface.resumePush(this);
        }
        LogWrapper.d("=============JPush is stop2" + JPushInterface.isPushStopped(this));
        JPushInterface.setAlias(mCtx, SEQUENCE_LOGIN, userId);
    }

}
