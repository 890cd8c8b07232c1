/*
 * Binds the five annotated view fields of LoginActivity to the views found by their ids, and
 * clears those fields on unbind. Butterknife's findRequiredViewAsType throws when a view is
 * missing or has another type.
 */
package com.galtebex.luzhou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // The description string names the field in the error raised when this id cannot be found.
    target.mUsername = Utils.findRequiredViewAsType(source, R.id.login_user_name, "field 'mUsername'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.login_user_password, "field 'mPasswordView'", EditText.class);
    target.mLoginWithoutPwd = Utils.findRequiredViewAsType(source, R.id.login_without_password, "field 'mLoginWithoutPwd'", TextView.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    target.mForgetPwd = Utils.findRequiredViewAsType(source, R.id.login_forget_password, "field 'mForgetPwd'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUsername = null;
    target.mPasswordView = null;
    target.mLoginWithoutPwd = null;
    target.mBtnLogin = null;
    target.mForgetPwd = null;
  }
}
