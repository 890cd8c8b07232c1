/*
 * Binds the views of the appraisal screen's layout to fields of AppraiseOthersActivity and later
 * releases them. The one-argument constructor searches the activity's window decor view and hands
 * off to the two-argument one. That constructor fills each field with a view found by resource id
 * and checked against its expected class. unbind nulls every field and refuses a second call. The
 * layout must be installed before binding, because every lookup is required.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class AppraiseOthersActivity_ViewBinding implements Unbinder {
  private AppraiseOthersActivity target;

  @UiThread
  public AppraiseOthersActivity_ViewBinding(AppraiseOthersActivity target) {
    // The whole window is used as the search root, so setContentView must already have run or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppraiseOthersActivity_ViewBinding(AppraiseOthersActivity target, View source) {
    // The target is kept so that unbind can later clear exactly these fields and can detect a
    // repeated call.
    this.target = target;

    // Each lookup is required: a missing id fails at once with the quoted field description in the
    // message, and a view of another class fails the type check.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.democratic_info_name, "field 'mName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.democratic_info_position, "field 'mPosition'", TextView.class);
    target.mGender = Utils.findRequiredViewAsType(source, R.id.democratic_info_gender, "field 'mGender'", TextView.class);
    target.mJoinTime = Utils.findRequiredViewAsType(source, R.id.democratic_info_join_time, "field 'mJoinTime'", TextView.class);
    target.mNation = Utils.findRequiredViewAsType(source, R.id.democratic_info_nation, "field 'mNation'", TextView.class);
    target.mEducation = Utils.findRequiredViewAsType(source, R.id.democratic_info_education, "field 'mEducation'", TextView.class);
    target.mPraiseContent = Utils.findRequiredViewAsType(source, R.id.democratic_info_praise_content, "field 'mPraiseContent'", EditText.class);
    target.mContentCover = Utils.findRequiredViewAsType(source, R.id.democratic_info_praise_content_cover, "field 'mContentCover'", TextView.class);
    // The four rank buttons are bound separately from their RadioGroup, so the activity can work
    // with each button as well as with the group's checked state.
    target.mRank0 = Utils.findRequiredViewAsType(source, R.id.democratic_info_rank_0, "field 'mRank0'", RadioButton.class);
    target.mRank1 = Utils.findRequiredViewAsType(source, R.id.democratic_info_rank_1, "field 'mRank1'", RadioButton.class);
    target.mRank2 = Utils.findRequiredViewAsType(source, R.id.democratic_info_rank_2, "field 'mRank2'", RadioButton.class);
    target.mRank3 = Utils.findRequiredViewAsType(source, R.id.democratic_info_rank_3, "field 'mRank3'", RadioButton.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.democratic_info_rank, "field 'mRank'", RadioGroup.class);
    target.mRankCover = Utils.findRequiredViewAsType(source, R.id.democratic_info_rank_cover, "field 'mRankCover'", TextView.class);
    target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_democratic_commit, "field 'mBtnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppraiseOthersActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after this point the binding
    // holds nothing from the activity.
    this.target = null;

    target.mToolbar = null;
    target.mName = null;
    target.mPosition = null;
    target.mGender = null;
    target.mJoinTime = null;
    target.mNation = null;
    target.mEducation = null;
    target.mPraiseContent = null;
    target.mContentCover = null;
    target.mRank0 = null;
    target.mRank1 = null;
    target.mRank2 = null;
    target.mRank3 = null;
    target.mRank = null;
    target.mRankCover = null;
    target.mBtnCommit = null;
  }
}
