/*
 * Shows the logged-in member's profile. initView draws the user record inherited from the base
 * activity, then asks UserModel for that member by id. A matching reply gets the old record's box
 * id, is stored through userService, becomes the current user, is redrawn and is announced with a
 * USER_INFO local broadcast. showUser rebuilds every row each time, so the second draw replaces
 * the first. onDestroy cancels the model before the base teardown runs.
 */
package com.galtebex.luzhou.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.base.BaseActivity;
import com.galtebex.luzhou.base.GlideApp;
import com.galtebex.luzhou.entity.PartyUser;
import com.galtebex.luzhou.entity.user.UserResult;
import com.galtebex.luzhou.model.UserModel;
import com.galtebex.luzhou.receiver.CustomIntent;
import com.galtebex.luzhou.util.ActivityUtil;

import java.util.Date;

/**
 * Read-only profile of the logged-in member. The cached user is shown first; the server's copy
 * then replaces it on screen and in the cache, and the USER_INFO broadcast tells the other screens.
 */
public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    Toolbar mToolbar;
    @BindView(R.id.user_info_avatar)
    ImageView mImageAvatar;
    @BindView(R.id.user_info_name)
    TextView mTextName;
    @BindView(R.id.user_info_dept)
    TextView mTextDept;
    @BindView(R.id.user_info_list)
    LinearLayout mLayoutList;

    private UserModel userModel;

    @Override
    public int setContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        // The model is created before the user check so that onDestroy can always call cancel on
        // it, even when initView returns early.
        userModel = new UserModel();
        initToolBar();
        // With no user, nothing is drawn and no request is sent, so the views keep whatever the
        // layout gives them.
        if (user == null) return;
        showUser(user);
        getPartyMember();
    }

    @Override
    public void onDestroy() {
        userModel.cancel();
        super.onDestroy();
    }

    private void getPartyMember() {
        // The request is keyed by the id of the record already on screen, which is why the reply
        // is checked against that same id.
        userModel.getPartyMember(user.getId(), new ActivityResultDisposer<UserResult>() {
            @Override
            public void onSuccess(UserResult result) {
                PartyUser party = result == null ? null : result.getParty();
                // A reply with no party, or one for a different id, is dropped and the record
                // already on screen stays.
                if (party == null || party.getId() != user.getId()) return;
                // The fresh copy takes the cached record's place.
                party.setBoxId(user.getBoxId());
                // The box id is copied onto the new record before it is stored, so the stored
                // record carries the cached record's box id.
                userService.putEntity(party);
                user = party;
                showUser(party);
                // The broadcast goes out last, after the cache and the user field already hold the
                // new copy.
                localBroadcastManager.sendBroadcast(new Intent(CustomIntent.ACTION_USER_INFO));
            }
        });
    }

    private void showUser(PartyUser u) {
        // With an empty avatar, no load is started and the image view keeps what it had; a failed
        // load shows the default avatar.
        if (!TextUtils.isEmpty(u.getAvatar())) {
            GlideApp.with(this).load(u.getAvatar()).error(R.mipmap.user_avatar_default).into(mImageAvatar);
        }
        mTextName.setText(u.getRealName());
        mTextDept.setText(u.getDeptName());

        // Without this clear, the redraw after the server reply would append a second set of the
        // 14 rows.
        mLayoutList.removeAllViews();
        addRow("用户名", u.getUsername());
        addRow("性别", u.getSexName());
        addRow("民族", u.getNationName());
        addRow("出生日期", formatDate(u.getBirthday()));
        addRow("学历", u.getEducationName());
        addRow("所在支部", u.getDeptName());
        addRow("入党时间", formatDate(u.getPartyTime()));
        addRow("党内职务", u.getPositionName());
        addRow("人员类别", u.getPersonTypeName());
        addRow("党员状态", u.getPartyStateName());
        addRow("工作岗位", u.getWorkPositionName());
        // Only the exact string "1" picks the first label; null or any other value picks the
        // second.
        addRow("流动状态", "1".equals(u.getIsFlow()) ? "流出" : "正常");
        addRow("手机号码", u.getPhone());
        addRow("家庭住址", u.getAddress());
    }

    /**
     * One label/value row; an empty value shows as an empty cell.
     */
    private void addRow(String label, String value) {
        // Inflating against the list with attachToRoot false gives the row the list's layout
        // params; the explicit addView below then adds it once.
        View row = getLayoutInflater().inflate(R.layout.item_user_info, mLayoutList, false);
        ((TextView) row.findViewById(R.id.item_user_info_label)).setText(label);
        ((TextView) row.findViewById(R.id.item_user_info_value)).setText(value == null ? "" : value);
        mLayoutList.addView(row);
    }

    /**
     * Epoch milliseconds as yyyy-MM-dd; 0 means unknown and shows nothing.
     */
    private String formatDate(long millis) {
        // Zero and negative values both give an empty string; positive ones go through the
        // formatter shared in ActivityUtil.
        return millis <= 0 ? "" : ActivityUtil.sdf.format(new Date(millis));
    }

    private void initToolBar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow closes this screen.
        mToolbar.setNavigationOnClickListener(view -> finish());
    }
}
