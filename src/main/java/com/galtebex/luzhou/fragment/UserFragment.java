/*
 * Shows the user's profile page: avatar, name, department, unread-message badge, liveness, rank,
 * score, a grid of function tiles and a flow-status toggle. initView creates the models and then
 * fills the page, and the header numbers come from asynchronous UserModel calls whose callbacks
 * write straight into the bound views. Three local broadcast receivers and the base class's login
 * and user-change hooks re-run these fetches. A new avatar passes through a picker, a UCrop square
 * crop, a file upload and an avatar update, chained across onActivityResult and nested callbacks.
 * Logging out, an invalid token or a password change clears the stored user data, stops push and
 * returns to the login screen.
 */
package com.galtebex.luzhou.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yalantis.ucrop.UCrop;
import com.galtebex.luzhou.LoginActivity;
import com.galtebex.luzhou.R;
import com.galtebex.luzhou.activity.CollectionActivity;
import com.galtebex.luzhou.activity.FeedbackActivity;
import com.galtebex.luzhou.activity.FlowOutActivity;
import com.galtebex.luzhou.activity.MessageActivity;
import com.galtebex.luzhou.activity.ModifyPasswordActivity;
import com.galtebex.luzhou.activity.QAActivity;
import com.galtebex.luzhou.activity.RankActivity;
import com.galtebex.luzhou.activity.SignActivity;
import com.galtebex.luzhou.activity.SkinActivity;
import com.galtebex.luzhou.activity.UserInfoActivity;
import com.galtebex.luzhou.activity.VersionActivity;
import com.galtebex.luzhou.adapter.UserFunctionAdapter;
import com.galtebex.luzhou.base.BaseFragment;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.base.ServiceSingleton;
import com.galtebex.luzhou.entity.EmptyEntity;
import com.galtebex.luzhou.entity.NewsAggregationFunEntity;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.file.FileResult;
import com.galtebex.luzhou.entity.message.MessageCount;
import com.galtebex.luzhou.entity.user.IntegrationRank;
import com.galtebex.luzhou.entity.user.Liveness;
import com.galtebex.luzhou.model.FileModel;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.receiver.AnnouncementReceiver;
import com.galtebex.luzhou.receiver.MessageReadReceiver;
import com.galtebex.luzhou.receiver.TokenIllegalReceiver;
import com.galtebex.luzhou.util.ActivityUtil;
import com.galtebex.luzhou.util.ObjectBoxService;
import com.galtebex.luzhou.util.PhotoSelector;
import com.galtebex.luzhou.util.ToastUtil;
import com.galtebex.luzhou.view.RecyclerSpace;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own grid click listener and as the callback target for the three receivers built
 * in initReceiver; user, preferences, loginChecker, mCtx, boxStore, userService, application and
 * localBroadcastManager are not declared here and come from the superclass chain.
 */
public class UserFragment extends BaseFragment implements UserFunctionAdapter.OnItemClickListener,
        MessageReadReceiver.MessageReadCallback, TokenIllegalReceiver.OnTokenIllegalListener, AnnouncementReceiver.AnnouncementReceiverCallback {

    @BindView(R.id.user_avatar)
    ImageView mImageAvatar;
    @BindView(R.id.user_username)
    TextView mTextUsername;
    @BindView(R.id.user_message_count)
    TextView mMsgCount;
    @BindView(R.id.user_branch_name)
    TextView mTextBranchName;
    @BindView(R.id.user_function_list_view)
    RecyclerView recyclerView;

    @BindView(R.id.user_my_liveness)
    TextView mTextLiveness;
    @BindView(R.id.user_my_ranking)
    TextView mTextRank;
    @BindView(R.id.user_my_score)
    TextView mTextScore;
    @BindView(R.id.user_my_message)
    TextView mTextMessageCount;
    @BindView(R.id.view_my_message)
    FrameLayout mBtnMessage;
    @BindView(R.id.user_flow_status)
    TextView mFlowStatus;
    /**
     * The "meta-data" preference file, watched by skinChangedListener22 for a "skin-name" change.
     */
    private SharedPreferences skinPreferences;
    private UserFunctionAdapter mAdapter;
    private PhotoSelector photoSelector;
    private MessageReadReceiver readReceiver;
    private TokenIllegalReceiver tokenReceiver;
    private AnnouncementReceiver announcementReceiver;
    private UserModel userModel;
    private FileModel fileModel;
    @BindView(R.id.user_background)
    FrameLayout mUserBackground;
    /**
     * The "preference_background" file that holds the path of the chosen header background image
     * under "key_selected_user_background".
     */
    private SharedPreferences backPreference;

    @BindView(R.id.user_swipe_refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.state_button)
    TextView mBtnStatus;

    /**
     * Crop destination. cropHeadPic sets it and the UCrop.REQUEST_CROP branch reads it later, so
     * it must survive between the two calls.
     */
    private Uri cropedUri;

    /**
     * These codes share onActivityResult with codes 1, 2 and UCrop.REQUEST_CROP, so any new code
     * must not equal those or one result would run two branches.
     */
    private static final int REQUEST_CODE_CHANGE_PASSWORD = 5;

    private static final int REQUEST_CODE_FLOW = 6;
    private LinearLayout mShareQQ;

    private LinearLayout mShareWeChat;

    private LinearLayout mShareWePengyouQuan;

    private TextView mShareCancel;

    /**
     * Set by skinChangedListener22 and read in onResume to reload the background image; nothing in
     * this class resets it to false.
     */
    private boolean isSkinChanged = false;

    @Override
    public int setContentView() {

        return R.layout.fragment_user;
    }

    /**
     * Both parameters are ignored and the arguments Bundle stays empty.
     */
    public static UserFragment newInstance(String param1, String param2) {

        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * registerBroadcast and unRegisterBroadcast pass these same instances, so they must exist
     * before registration runs or those calls would get null.
     */
    @Override
    protected void initReceiver() {

        super.initReceiver();

        readReceiver = new MessageReadReceiver(this);
        tokenReceiver = new TokenIllegalReceiver(this);
        announcementReceiver = new AnnouncementReceiver(this);
    }

    /**
     * Order matters: the models and photoSelector are created first because initUserInfo,
     * initFlowStatus and pickAvatar use them, and setAdapter inside initList reads the token to
     * choose the last tile's label.
     */
    @Override
    public void initView() {

        userModel = new UserModel();
        fileModel = new FileModel();
        photoSelector = new PhotoSelector(this);
        mBtnMessage.setOnClickListener(v -> viewMyMessage());
        initPreference();
        initRefresh();
        initUserInfo();
        initList();
        initFlowStatus();
    }

    @Override
    protected void registerBroadcast() {
        super.registerBroadcast();
        // These action strings must match exactly what the senders broadcast, or the callbacks
        // below never fire.
        IntentFilter readFilter = new IntentFilter("intent.local.action.MESSAGE_READ");
        localBroadcastManager.registerReceiver(readReceiver, readFilter);

        IntentFilter tokenFilter = new IntentFilter("intent.local.action.token_illegal");
        localBroadcastManager.registerReceiver(tokenReceiver, tokenFilter);

        IntentFilter announceFilter = new IntentFilter("intent.local.action.ANNOUNCEMENT_RECEIVED");
        localBroadcastManager.registerReceiver(announcementReceiver, announceFilter);
    }

    @Override
    protected void unRegisterBroadcast() {
        super.unRegisterBroadcast();
        localBroadcastManager.unregisterReceiver(readReceiver);
        localBroadcastManager.unregisterReceiver(tokenReceiver);
        localBroadcastManager.unregisterReceiver(announcementReceiver);
    }

    /**
     * An incoming announcement re-runs the unread-count query so the badge is refreshed.
     */
    @Override
    public void onAnnouncementReceived() {

        getUnreadMessageCount();
    }

    /**
     * Redraws the header name, department and avatar and fetches its four numbers again from the
     * current user.
     */
    @Override
    public void onUserInfoChanged() {

        super.onUserInfoChanged();
        initUserInfo();
    }

    /**
     * The toast asks the user to log in again because their info or permissions changed; finishAll
     * closes the other screens before clearDataAndExit wipes local data and opens login.
     */
    @Override
    public void onTokenIllegal() {

        ToastUtil.textToast(mCtx, "您的个人信息或权限有更改，请重新登录！");
        application.finishAll();
        clearDataAndExit();
    }

    @Override
    public void onMessageRead() {

        getUnreadMessageCount();
    }

    /**
     * Positions follow the order of getFunctions, so reordering that list means changing these
     * cases too. Positions 0 to 2 pass through loginChecker.check(), while 3 to 6 open with no
     * login check.
     */
    @Override
    public void onUserFunctionsItemClick(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            case 1:
                if (loginChecker.check()) {

                    intent.setClass(mCtx, CollectionActivity.class);
                    startActivity(intent);
                }
                break;
            case 2:
                if (loginChecker.check()) {
                    intent.setClass(mCtx, ModifyPasswordActivity.class);
                    // Started for a result so that a RESULT_OK return forces a logout in
                    // onActivityResult.
                    startActivityForResult(intent, REQUEST_CODE_CHANGE_PASSWORD);
                }
                break;
            case 3:
                intent.setClass(mCtx, QAActivity.class);
                startActivity(intent);
                break;
            case 4:
                intent.setClass(mCtx, FeedbackActivity.class);
                startActivity(intent);
                break;
            case 5:
                intent.setClass(mCtx, VersionActivity.class);
                startActivity(intent);
                break;
            case 6:
                shareApp();
                break;
            // Tests the token just as getFunctions does when it picks this tile's label, so an
            // empty token opens login and a present one asks to log out.
            case 7:
                if (TextUtils.isEmpty(preferences.getToken())) {
                    intent.setClass(mCtx, LoginActivity.class);
                    intent.putExtra("key_checker", "value_checker");
                    startActivity(intent);
                } else {
                    exit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the background after the skin flag was set. An empty path gives File(""), which does
     * not exist, so nothing loads.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isSkinChanged) {
            String path = backPreference.getString("key_selected_user_background", "");
            if (new File(path).exists()) {
                // Loaded into a SimpleTarget because the image becomes the FrameLayout background
                // instead of an ImageView source; it is scaled to 360x320 with a center crop.
                GlideApp.with(this).load(path)
                        .override(360, 320)
                        .centerCrop()
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mUserBackground.setBackground(resource);
                            }
                        });
            }
        }
    }

    /**
     * After a login the adapter is rebuilt so the eighth tile switches from the login label to the
     * exit label, and the header and flow status are redrawn for the new user.
     */
    @Override
    public void onLoginReceived() {

        super.onLoginReceived();
        initUserInfo();
        setAdapter();
        initFlowStatus();
    }

    /**
     * Calls cancel on both models before the base teardown, then removes the two listeners that
     * initPreference registered.
     */
    @Override
    public void onDestroy() {

        userModel.cancel();
        fileModel.cancel();
        super.onDestroy();
        backPreference.unregisterOnSharedPreferenceChangeListener(skinChangeListener);
        skinPreferences.unregisterOnSharedPreferenceChangeListener(skinChangedListener22);
    }

    /**
     * Handles one result per request code. A password change clears data first and then falls
     * through the other checks, none of which match code 5.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CHANGE_PASSWORD) {
            clearDataAndExit();
        }

        if (Activity.RESULT_OK == resultCode) {

            // Code 1 crops the image at the URI that photoSelector holds, and skips it if that URI
            // is null.
            if (1 == requestCode) {

                if (photoSelector.getFileUri() != null)
                    cropHeadPic(photoSelector.getFileUri());
            }

            // cropedUri is converted to a java.net.URI so a File can be built from it. A non-file
            // URI makes the File constructor throw, and the catch below shows the upload-failed
            // toast.
            if (UCrop.REQUEST_CROP == requestCode) {

                try {
                    URI uri = new URI(cropedUri.toString());
                    final File file = new File(uri);

                    if (TextUtils.isEmpty(file.getAbsolutePath())) return;
                    fileModel.uploadFile(file, new FragmentResultDisposer<FileResult>() {
                        @Override
                        public void onSuccess(FileResult result) {
                            String newImgUrl = result.getResult().getFileRealPath();
                            // Keeps the path from "/upload" onward, so "x/files/upload/a.png"
                            // becomes "/upload/a.png", and that short path is sent as newPhoto.
                            String avatarUrl = newImgUrl.substring(newImgUrl.indexOf("/upload"));
                            HashMap<String, String> map = new HashMap<>();
                            map.put("newPhoto", avatarUrl);
                            userModel.changeAvatar(map, new FragmentResultDisposer<EmptyEntity>() {
                                @Override
                                public void onSuccess(EmptyEntity entity) {
                                    // The view shows the local cropped file, while the stored user
                                    // gets the full newImgUrl rather than the short path sent to
                                    // the server.
                                    GlideApp.with(mCtx).load(cropedUri).into(mImageAvatar);
                                    user.setAvatar(newImgUrl);
                                    userService.putEntity(user);
                                }
                            });
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.textToast(mCtx, "头像上传失败，请重试");
                }
            }

            // Code 2 reads the chosen image from the result Intent's data and sends it to the same
            // crop step.
            if (2 == requestCode) {
                Uri sourceUri = data.getData();
                cropHeadPic(sourceUri);
            }

            // A RESULT_OK return from FlowOutActivity marks the user "1" locally and shows the
            // outflow label, matching the test in initFlowStatus.
            if (REQUEST_CODE_FLOW == requestCode) {
                user.setIsFlow("1");
                userService.putEntity(user);
                mFlowStatus.setText("流出");
            }
        }
    }

    /**
     * With no user it sets neither the label nor the button listener. The click handler reads
     * user.getIsFlow() at click time, so it follows later changes from onActivityResult or
     * changeFlow.
     */
    private void initFlowStatus() {
        if (user != null) {
            if ("1".equals(user.getIsFlow())) {
                mFlowStatus.setText("流出");
            } else {
                mFlowStatus.setText("正常");
            }

            mBtnStatus.setOnClickListener(v -> {
                if ("1".equals(user.getIsFlow())) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
                    builder.setTitle("提示");
                    builder.setMessage("确定要切换到正常状态吗？");
                    builder.setNegativeButton("取消", null);
                    // Confirming sends inOrOutFlow "0" with empty flowPlace and areaId, and the
                    // local user and label change only after the server call succeeds.
                    builder.setPositiveButton("确定", (di, which) -> {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("inOrOutFlow", "0");
                        map.put("flowPlace", "");
                        map.put("areaId", "");
                        userModel.changeFlow(map, new FragmentResultDisposer<EmptyEntity>() {
                            @Override
                            public void onSuccess(EmptyEntity entity) {
                                user.setIsFlow("0");
                                userService.putEntity(user);
                                mFlowStatus.setText("正常");
                            }
                        });
                    });
                    // Showing a dialog on a finishing or destroyed activity, or from a detached
                    // fragment, fails on Android, so the builder is dropped in those states.
                    if (mCtx == null) return;
                    if (mCtx.isDestroyed() || mCtx.isFinishing() || !isAdded()) return;
                    builder.show();
                } else {
                    ActivityUtil.launchActivity(this, FlowOutActivity.class, REQUEST_CODE_FLOW);
                }

            });
        }
    }

    /**
     * Loads any saved background once at start and then registers skinChangeListener for later
     * changes to the same file. A path that is empty or points to a missing file leaves the
     * default background.
     */
    private void initPreference() {

        skinPreferences = mCtx.getSharedPreferences("meta-data", Context.MODE_PRIVATE);
        skinPreferences.registerOnSharedPreferenceChangeListener(skinChangedListener22);

        backPreference = mCtx.getSharedPreferences("preference_background", Context.MODE_PRIVATE);
        String path = backPreference.getString("key_selected_user_background", "");
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            GlideApp.with(this).load(path)
                    .override(360, 320)
                    .centerCrop()
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mUserBackground.setBackground(resource);
                        }
                    });
        }
        backPreference.registerOnSharedPreferenceChangeListener(skinChangeListener);
    }

    /**
     * Fires on any change in backPreference but reacts only to the background key, reloading the
     * image when the new path exists on disk.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener skinChangeListener = (sharedPreferences, key) -> {
        if ("key_selected_user_background".equals(key)) {
            String path = backPreference.getString("key_selected_user_background", "");
            if (new File(path).exists()) {
                GlideApp.with(this).load(path)
                        .override(360, 320)
                        .centerCrop()
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                mUserBackground.setBackground(resource);
                            }
                        });
            }
        }
    };


    /**
     * A token is present: the user is asked to confirm, and logout runs only from the positive
     * button. With no token, a "not logged in" toast is shown instead.
     */
    public void exit() {

        if (!TextUtils.isEmpty(preferences.getToken())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mCtx);
            builder.setMessage("您确定要退出吗？");
            builder.setTitle("提示");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", (di, which) -> {
                di.dismiss();
                clearDataAndExit();
            });
            builder.show();
        } else {
            ToastUtil.textToast(mCtx, "您还没有登录");
        }
    }

    /**
     * Builds a new bottom sheet on every call with QQ, WeChat and Moments targets. QQ shares a
     * remote image URL, while both WeChat targets send the launcher icon bitmap with share type 4.
     */
    private void shareApp() {
        BottomSheetDialog dl = new BottomSheetDialog(mCtx);
        View v = getLayoutInflater().inflate(R.layout.share_news, null, false);
        mShareQQ = v.findViewById(R.id.share_qq);
        mShareQQ.setOnClickListener(v1 -> {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle("酒城先锋APP扫码下载");
            sp.setText("泸州酒城先锋");
            sp.setImageUrl("http://app.example:8080/jcxf/static/img/avatar.png");
            sp.setTitleUrl("http://app.example:8080/jcxf/app/share/app");
            sp.setSiteUrl("http://app.example:8080/jcxf/app/share/app");
            sp.setUrl("http://app.example:8080/jcxf/app/share/app");
            Platform qqShare = ShareSDK.getPlatform(QQ.NAME);
            qqShare.share(sp);
        });

        mShareWeChat = v.findViewById(R.id.share_we_chat);
        mShareWeChat.setOnClickListener(v1 -> {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            shareParams.setShareType(4);
            shareParams.setUrl("http://app.example:8080/jcxf/app/share/app");
            shareParams.setImageData(enableLogo);
            shareParams.setTitle("酒城先锋APP扫码下载");
            shareParams.setText("泸州酒城先锋");
            Platform pp = ShareSDK.getPlatform(Wechat.NAME);
            pp.share(shareParams);
        });

        mShareWePengyouQuan = v.findViewById(R.id.share_peng_you_quan);
        mShareWePengyouQuan.setOnClickListener(v1 -> {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setShareType(4);
            shareParams.setTitle("酒城先锋APP扫码下载");
            Bitmap enableLogo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            shareParams.setImageData(enableLogo);//图片
            shareParams.setUrl("http://app.example:8080/jcxf/app/share/app");
            Platform pp = ShareSDK.getPlatform(WechatMoments.NAME);
            pp.share(shareParams);
        });

        mShareCancel = v.findViewById(R.id.share_cancel);
        mShareCancel.setOnClickListener(v1 -> dl.dismiss());

        dl.setContentView(v);
        dl.show();
    }

    /**
     * The steps are: stop push, remove every stored PartyUser, blank the static token, clear
     * preferences, finish the host activity, then open LoginActivity. Each later screen then sees
     * no token and no cached user.
     */
    private void clearDataAndExit() {

        stopJPush();
        new ObjectBoxService<>(boxStore, PartyUser.class).removeAll();
        ServiceSingleton.token = "";
        preferences.clear();
        mCtx.finish();
        ActivityUtil.launchActivity(UserFragment.this, LoginActivity.class);
    }

    private void stopJPush() {

        // Deletes the push alias first, then stops push only if it is not already stopped.
        JPushInterface.deleteAlias(mCtx, 222);
        if (!JPushInterface.isPushStopped(mCtx)) JPushInterface.stopPush(mCtx);
    }

    /**
     * A null user returns before any request. An avatar URL that fails to load shows the default
     * avatar. The four fetches run at the same time and each writes its own view when it returns.
     */
    private void initUserInfo() {

        if (user == null) return;

        if (!TextUtils.isEmpty(user.getAvatar())) {
            GlideApp.with(this).load(user.getAvatar()).error(R.mipmap.user_avatar_default).into(mImageAvatar);
        }
        mTextUsername.setText(user.getRealName());
        mTextBranchName.setText(user.getDeptName());

        getUnreadMessageCount();
        getLiveness();
        getRank();
        getIntegration();
    }

    @OnClick(R.id.view_my_message)
    public void viewMyMessage() {

        if (loginChecker.check()) {
            ActivityUtil.launchActivity(this, MessageActivity.class);
        }
    }

    @OnClick(R.id.view_my_rank)
    public void viewMyRank() {

        if (loginChecker.check()) {
            ActivityUtil.launchActivity(this, RankActivity.class);
        }
    }

    @OnClick(R.id.btn_change_skin)
    public void changeSkin() {
        startActivity(new Intent(mCtx, SkinActivity.class));
    }

    @OnClick(R.id.btn_user_sign)
    public void userSign() {
        startActivity(new Intent(mCtx, SignActivity.class));
    }

    /**
     * The last read id is stored per user under a key prefixed with the user id, so id 12 reads
     * "12key_last_read_id" and defaults to 0 when nothing is stored.
     */
    private void getUnreadMessageCount() {

        long lastReadId = preferences.getPreferencesOther().getLong(user.getId() + "key_last_read_id", 0L);

        userModel.getMessageCount(lastReadId, new FragmentResultDisposer<MessageCount>() {
            @Override
            public void onSuccess(MessageCount countS) {

                int count = countS.getCount();
                // A count above 99 is shown as "...", so 150 becomes "...". A count of 0 hides the
                // badge, and any other count shows it.
                final String countStr = count > 99 ? "..." : String.valueOf(count);

                if (count == 0) {
                    mMsgCount.setVisibility(View.GONE);
                } else {
                    mMsgCount.setVisibility(View.VISIBLE);
                }

                mMsgCount.setText(countStr);
            }
        });
    }

    private void getRank() {

        userModel.getPartyRank(new FragmentResultDisposer<IntegrationRank>() {
            @Override
            public void onSuccess(IntegrationRank rankEntity) {

                mTextRank.setText(String.valueOf(rankEntity.getRank()));
            }
        });
    }

    private void getIntegration() {

        userModel.getPartyIntegrate(new FragmentResultDisposer<IntegrationRank>() {
            @Override
            public void onSuccess(IntegrationRank integrationEntity) {

                mTextScore.setText(String.valueOf(integrationEntity.getIntegrate()));
            }
        });
    }

    /**
     * Uses a 4-column grid, so the eight tiles from getFunctions fill two rows, with grey_300
     * RecyclerSpace dividers between them.
     */
    private void initList() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mCtx, 4);
        recyclerView.addItemDecoration(new RecyclerSpace(1, getResources().getColor(R.color.grey_300)));
        recyclerView.setLayoutManager(gridLayoutManager);
        setAdapter();
    }

    /**
     * Builds a new adapter from a fresh function list each time, which is how onLoginReceived
     * updates the last tile's label.
     */
    private void setAdapter() {

        mAdapter = new UserFunctionAdapter(mCtx, getFunctions());
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    private void getLiveness() {

        userModel.getPartyLiveness(new FragmentResultDisposer<Liveness>() {
            @Override
            public void onSuccess(Liveness entity) {

                mTextLiveness.setText(String.valueOf(entity.getCount()));
            }
        });
    }

    /**
     * The tile order must match the positions in onUserFunctionsItemClick. Seven fixed tiles come
     * first, and the eighth reads "去登录" when the token is empty and "退出系统" otherwise.
     */
    private List<NewsAggregationFunEntity> getFunctions() {
        List<NewsAggregationFunEntity> list = new ArrayList<>();
        NewsAggregationFunEntity personInfo = new NewsAggregationFunEntity();
        personInfo.setImage(R.drawable.ic_user_info);
        personInfo.setName("个人资料");
        list.add(personInfo);
        NewsAggregationFunEntity myCollection = new NewsAggregationFunEntity();
        myCollection.setImage(R.drawable.ic_user_my_collection);
        myCollection.setName("我的收藏");
        list.add(myCollection);
        NewsAggregationFunEntity changePassword = new NewsAggregationFunEntity();
        changePassword.setImage(R.drawable.ic_user_password);
        changePassword.setName("密码修改");
        list.add(changePassword);
        NewsAggregationFunEntity commonProblem = new NewsAggregationFunEntity();
        commonProblem.setImage(R.drawable.ic_user_faq);
        commonProblem.setName("常见问题");
        list.add(commonProblem);
        NewsAggregationFunEntity feedback = new NewsAggregationFunEntity();
        feedback.setImage(R.drawable.ic_user_feedback);
        feedback.setName("平台反馈");
        list.add(feedback);
        NewsAggregationFunEntity versionInfo = new NewsAggregationFunEntity();
        versionInfo.setImage(R.drawable.ic_user_version);
        versionInfo.setName("版本信息");
        list.add(versionInfo);
        NewsAggregationFunEntity shareApp = new NewsAggregationFunEntity();
        shareApp.setImage(R.drawable.ic_user_share);
        shareApp.setName("分享APP");
        list.add(shareApp);
        if (TextUtils.isEmpty(preferences.getToken())) {
            NewsAggregationFunEntity exit = new NewsAggregationFunEntity();
            exit.setImage(R.drawable.ic_user_exit);
            exit.setName("去登录");
            list.add(exit);
        } else {
            NewsAggregationFunEntity exit = new NewsAggregationFunEntity();
            exit.setImage(R.drawable.ic_user_exit);
            exit.setName("退出系统");
            list.add(exit);
        }
        return list;
    }

    /**
     * The picker dialog opens only when loginChecker.check() passes.
     */
    @OnClick(R.id.user_info_background)
    public void pickAvatar() {
        if (loginChecker.check()) photoSelector.showDialog();
    }

    /**
     * Crops to a 1:1 ratio capped at 200x200, and the result returns to onActivityResult as
     * UCrop.REQUEST_CROP. If no output URI can be created, no crop starts and nothing is shown.
     */
    private void cropHeadPic(Uri sourceUri) {

        cropedUri = PhotoSelector.getOutputMediaFileUri(3);

        if (cropedUri != null) {
            UCrop.of(sourceUri, cropedUri)
                    .withAspectRatio(1, 1)
                    .withMaxResultSize(200, 200)
                    .start(mCtx, this);
        }
    }

    /**
     * Only sets the flag; the background reload waits for the next onResume.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener skinChangedListener22 = (sp, key) -> {
        if ("skin-name".equals(key)) {
            isSkinChanged = true;
        }
    };

    /**
     * A pull reloads the header only when a token exists. The spinner is closed after 2000 ms
     * whether or not the requests have finished.
     */
    private void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.color_text_send, R.color.color_announcement_badge);
            refreshLayout.setOnRefreshListener(() -> {
                // 刷新处理函数
                if (!TextUtils.isEmpty(preferences.getToken())) {
                    initUserInfo();
                }
                new Handler().postDelayed(this::closeRefresh, 2000);
            });
        }
    }

    /**
     * Stops the spinner only if it is still showing.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }
}
