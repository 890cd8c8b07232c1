/*
 * Base for app activities. onCreate sets the subclass layout, binds views, creates shared helpers
 * and registers local receivers for login and user-info broadcasts. It then loads the current user
 * from ObjectBox, using the id kept in shared preferences, and finally calls initView. Both
 * receivers reload the user. onDestroy unregisters them, closes any progress dialog and removes
 * the activity from the application's stack. Subclasses also get branch-admin checks based on the
 * user's associated department ids, and a progress dialog helper.
 */
package com.galtebex.luzhou.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.SplashActivity;
import com.galtebex.luzhou.app.MyApplication;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.PartyUser_;
import com.galtebex.luzhou.receiver.LoginBroadcastReceiver;
import com.galtebex.luzhou.receiver.UserInfoChangedReceiver;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.LoginChecker;
import com.galtebex.luzhou.util.ObjectBoxService;
import com.galtebex.luzhou.util.SharePreferenceUtil;
import com.galtebex.luzhou.util.ToastUtil;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public abstract class BaseActivity extends AppCompatActivity
    implements LoginBroadcastReceiver.LoginBroadcastCallback,
        UserInfoChangedReceiver.UserInfoChangedCallback{


  protected SharePreferenceUtil preferences;
  protected PartyUser user;

  protected Context mCtx;
  protected Resources mRes;

  protected ProgressDialog pd;

  protected LoginBroadcastReceiver loginReceiver;
  protected UserInfoChangedReceiver changedReceiver;
  public LocalBroadcastManager localBroadcastManager;

  protected MyApplication application = null;

  protected LoginChecker loginChecker;

  protected BoxStore boxStore;
  protected ObjectBoxService<PartyUser> userService;


  /**
   * The order matters. setContentView must run before ButterKnife.bind. initReceiver must run
   * before registerBroadcast, which registers the receivers it creates. initUser must run before
   * initView, so subclasses can read user there.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    setContentView(setContentViewId());
    ButterKnife.bind(this);

    preferences = new SharePreferenceUtil(this);
    mRes = getResources();
    mCtx = this;

    application = (MyApplication) getApplication();
    application.addStack(this);  //入栈

    loginChecker = new LoginChecker(this);
    boxStore = application.getBoxStore();
    userService = new ObjectBoxService<>(boxStore, PartyUser.class);

    localBroadcastManager = LocalBroadcastManager.getInstance(mCtx);

    // The splash screen is exempt from the no-network toast.
    if (!(this instanceof SplashActivity)) {
      if (!ActivityUtil.isNetworkConnected(this))
        ToastUtil.textToast(this, mRes.getString(R.string.text_no_net));
    }

    initReceiver();
    registerBroadcast();
    initUser();
    initView();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // When no user was loaded, the store is read again on each resume, so a user saved in the
    // meantime is picked up.
    if (user == null)
      initUser();
  }

  @Override
  public void onDestroy() {
    // Receivers are unregistered and the dialog closed before super.onDestroy, while the activity
    // is still valid.
    unRegisterBroadcast();
    dismiss();
    super.onDestroy();
    application.removeStack(this); //出栈

  }

  //设置布局ID
  public abstract int setContentViewId();

  //初始化实例
  public abstract void initView();


  //子类可以重写init、destroy、resume方法来实现自己的处理
  protected void initReceiver() {
    loginReceiver = new LoginBroadcastReceiver(this);
    changedReceiver = new UserInfoChangedReceiver(this);
  }

  //注册广播receiver
  protected void registerBroadcast() {
    // These action strings must match the ones senders broadcast. The login action leads to
    // onLoginReceived and the user-info action to onUserInfoChanged.
    IntentFilter filter = new IntentFilter("intent.local.action.USER_LOGIN");
    localBroadcastManager.registerReceiver(loginReceiver, filter);

    IntentFilter changedFilter = new IntentFilter("intent.local.action.USER_INFO");
    localBroadcastManager.registerReceiver(changedReceiver, changedFilter);
  }

  protected void unRegisterBroadcast() {
    localBroadcastManager.unregisterReceiver(loginReceiver);
    localBroadcastManager.unregisterReceiver(changedReceiver);
  }


  @Override
  public void onUserInfoChanged() {
    //用户信息改变
    initUser();
  }

  /**
   * Reloads the stored user on every login, so a login by another account replaces the loaded one.
   */
  @Override
  public void onLoginReceived() {
    //登录广播
    initUser();
  }


  /**
   * Returns the ObjectBox box for the entity class from the application's store.
   */
  protected <T> Box<T> getBox(Class<T> entityClass) {
    return application.getBoxStore().boxFor(entityClass);
  }

  //判断当前用户是否是支部管理员
  protected boolean isCurrentAdmin(long applyDeptId) {
    if (user != null) {  //当用户已登录时
      String roleIds = user.getAssociateDeptIds();  //获取用户的所关联的支部
      if (!TextUtils.isEmpty(roleIds)) {
        // Department ids are compared as exact strings, without trimming. With "3,17" and id 17
        // the result is true, but with "3, 17" the element " 17" fails to match.
        String[] roleArrays = roleIds.split(",");
        for (int i = 0; i < roleArrays.length; i++) {
          if (String.valueOf(applyDeptId).equals(roleArrays[i]))
            return true;
        }
      }
    }
    return false;
  }

  //判断当前用户是否是支部管理员
  protected boolean isCurrentAdmin() {
    // Checks the user's own department id against the user's associated department list.
    if (user != null)  //当用户已登录时
      return isCurrentAdmin(user.getDeptId());

    return false;
  }

  protected void showProgress() {
    // Each call closes any dialog still showing, then creates a new dialog and replaces pd.
    dismiss();
    pd = new ProgressDialog(this);
    pd.setMessage("加载中...");
    pd.setCanceledOnTouchOutside(false);
    pd.show();
  }

  /**
   * Same as the no-argument version but with a caller-supplied message; any dialog still showing
   * is closed first.
   */
  protected void showProgress(String msg) {
    dismiss();
    pd = new ProgressDialog(this);
    pd.setMessage(msg);
    pd.setCanceledOnTouchOutside(false);
    pd.show();
  }

  /**
   * The dialog is closed only when it is showing, and pd keeps its reference afterward.
   */
  public void dismiss() {
    if (pd != null && pd.isShowing())
      pd.dismiss();
  }


  /**
   * 从数据库读取当前用户，并把token赋值给ServiceSingleton的静态变量
   */
  private void initUser() {
    // A stored id of 0 means no user. In that case user is cleared.
    if (preferences.getUserObjectBoxId() != 0) {
      user = userService.getEntity(preferences.getUserObjectBoxId(), PartyUser_.boxId);
    } else {
      user = null;
    }
    // The token is copied in either branch, whether or not a user was found.
    ServiceSingleton.token = preferences.getToken();
  }

  /**
   * Inner, not static, so onFailure can toast through this activity's mCtx. Subclasses supply
   * onSuccess. Exceptions are only printed.
   */
  public abstract class ActivityResultDisposer<T> implements ResultDisposer<T> {
    @Override
    public void onFailure(String errorMsg) { ToastUtil.textToast(mCtx, errorMsg); }

    @Override
    public void onComplete() { }

    @Override
    public void onException(Exception e) { e.printStackTrace(); }
  }

  protected boolean isActivityAlive(){
    // Returns false once finish() has been called or the activity is destroyed, so callbacks can
    // skip UI work at that point.
    return !isFinishing() && !isDestroyed();
  }
}
