/*
 * Base for app fragments, mirroring BaseActivity. onCreate takes its helpers from the host
 * activity, registers the login and user-info receivers and loads the current user. onCreateView
 * inflates the subclass layout, binds views and calls initView. Both receivers reload the user,
 * and onDestroy unregisters them. Unlike the activity base, this class keeps no application stack
 * and shows no network toast.
 */
package com.galtebex.luzhou.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.galtebex.luzhou.app.MyApplication;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.PartyUser_;
import com.galtebex.luzhou.receiver.LoginBroadcastReceiver;
import com.galtebex.luzhou.receiver.UserInfoChangedReceiver;
import com.galtebex.luzhou.util.LoginChecker;
import com.galtebex.luzhou.util.ObjectBoxService;
import com.galtebex.luzhou.util.SharePreferenceUtil;
import com.galtebex.luzhou.util.ToastUtil;

import io.objectbox.Box;
import io.objectbox.BoxStore;

public abstract class BaseFragment extends Fragment
		implements LoginBroadcastReceiver.LoginBroadcastCallback,
		UserInfoChangedReceiver.UserInfoChangedCallback{

	protected SharePreferenceUtil preferences;
	public PartyUser user;

	protected Activity mCtx;
	protected Resources mRes;

	protected ProgressDialog pd;

	protected LoginBroadcastReceiver loginReceiver;
	protected UserInfoChangedReceiver changedReceiver;

	protected LocalBroadcastManager localBroadcastManager;

	protected BoxStore boxStore;
	public ObjectBoxService<PartyUser> userService;
	protected MyApplication application = null;
	protected LoginChecker loginChecker;


	/**
	 * mCtx comes from getActivity(), and the helpers built below depend on it. initReceiver must
	 * precede registerBroadcast, because registration uses the receivers it creates.
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mRes = getResources();
		mCtx = getActivity();

		preferences = new SharePreferenceUtil(mCtx);

		application = (MyApplication) mCtx.getApplication();

		loginChecker = new LoginChecker(mCtx);
		boxStore = application.getBoxStore();
		userService = new ObjectBoxService<>(boxStore, PartyUser.class);

		localBroadcastManager = LocalBroadcastManager.getInstance(mCtx);

		initReceiver();
		registerBroadcast();
		initUser();
	}


	/**
	 * initView runs after binding, so subclasses see bound views. It runs again whenever the view
	 * is recreated, while the user is loaded once in onCreate and again on broadcasts or resume.
	 */
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(setContentView(), container, false);
		ButterKnife.bind(this, view);

		initView();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// A user saved after onCreate is picked up on the next resume while none is loaded.
		if (user == null)
			initUser();
	}

	public abstract int setContentView();

	public abstract void initView();

	@Override
	public void onDestroy() {
		// Pairs with the registration in onCreate. The progress dialog is not closed here.
		unRegisterBroadcast();
		super.onDestroy();
	}


  //子类可以重写init、destroy、resume方法来实现自己的处理
  protected void initReceiver() {
    loginReceiver = new LoginBroadcastReceiver(this);
    changedReceiver = new UserInfoChangedReceiver(this);
  }


  //注册广播receiver
  protected void registerBroadcast() {
    // These action strings must match the ones senders use; each one is routed to the callback of
    // its receiver.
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

	@Override
	public void onLoginReceived() {
		//登录广播
		initUser();
	}


  protected <T> Box<T> getBox(Class<T> entityClass) {
    return application.getBoxStore().boxFor(entityClass);
  }


  //判断当前用户是否是支部管理员
  protected boolean isCurrentAdmin(long applyDeptId) {
    if (user != null) {  //当用户已登录时
      String roleIds = user.getAssociateDeptIds();  //获取用户的所关联的支部
      if (!TextUtils.isEmpty(roleIds)) {
        // Compares exact strings after splitting on commas. For example, "5,9" with id 9 returns
        // true, and an empty or null list returns false.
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
    if (user != null)  //当用户已登录时
      return isCurrentAdmin(user.getDeptId());

    return false;
  }


	protected void showProgress() {
		// Uses the same default message as the activity version.
		showProgress("加载中...");
	}

  protected void showProgress(String msg) {
    // Each call creates a new dialog and overwrites pd, so dismiss only reaches the latest one.
    pd = new ProgressDialog(mCtx);
    pd.setMessage(msg);
    pd.setCanceledOnTouchOutside(false);
    pd.show();
  }

	public void dismiss() {
		if (pd != null && pd.isShowing())
			pd.dismiss();
	}


  /**
   * 从数据库读取当前用户，并把token赋值给ServiceSingleton的静态变量
   */
  private void initUser() {
    // A stored id of 0 means no user, and user is cleared. The token is copied in
    // either case.
    if (preferences.getUserObjectBoxId() != 0) {
      user = userService.getEntity(preferences.getUserObjectBoxId(), PartyUser_.boxId);
    } else {
      user = null;
    }
    ServiceSingleton.token = preferences.getToken();
  }

  /**
   * Inner class, so failures can toast through the fragment's host activity. Completion and
   * exceptions do nothing, and subclasses supply onSuccess.
   */
  public abstract class FragmentResultDisposer<T> implements ResultDisposer<T> {

    @Override
    public void onFailure(String errorMsg) {
      ToastUtil.textToast(mCtx, errorMsg);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onException(Exception e) {

    }
  }
}
