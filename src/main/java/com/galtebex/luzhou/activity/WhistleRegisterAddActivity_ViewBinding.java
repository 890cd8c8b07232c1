/*
 * Looks up each view of WhistleRegisterAddActivity by id and stores it in the matching field. A
 * missing view or a wrong type fails the binding. It attaches commit to the submit button, and
 * unbind clears every field and the listener again.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;
import com.galtebex.luzhou.view.ActivityAddCheckEditText;
import com.galtebex.luzhou.view.ActivityAddCheckLayout;

public class WhistleRegisterAddActivity_ViewBinding implements Unbinder {
  private WhistleRegisterAddActivity target;

  /**
   * Kept so unbind can detach the commit listener.
   */
  private View viewCommit;

  @UiThread
  public WhistleRegisterAddActivity_ViewBinding(WhistleRegisterAddActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WhistleRegisterAddActivity_ViewBinding(WhistleRegisterAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // from the layout or the view has another type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.checkStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time, "field 'checkStartTime'", ActivityAddCheckLayout.class);
    target.checkEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time, "field 'checkEndTime'", ActivityAddCheckLayout.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.activity_add_check_address_text, "field 'mTextAddress'", ActivityAddCheckEditText.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.activity_add_check_title_text, "field 'mTextTitle'", ActivityAddCheckEditText.class);
    target.mTextOutCount = Utils.findRequiredViewAsType(source, R.id.activity_add_check_out_count_text, "field 'mTextOutCount'", ActivityAddCheckEditText.class);
    target.mTextIntroduction = Utils.findRequiredViewAsType(source, R.id.activity_add_introduction, "field 'mTextIntroduction'", ActivityAddCheckEditText.class);
    target.mTextContent = Utils.findRequiredViewAsType(source, R.id.activity_add_content, "field 'mTextContent'", ActivityAddCheckEditText.class);
    target.mTextStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time_text, "field 'mTextStartTime'", TextView.class);
    target.mTextEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time_text, "field 'mTextEndTime'", TextView.class);
    // The commit button is looked up once and used both for the field and for the click handler.
    view = Utils.findRequiredView(source, R.id.activity_add_btn_commit, "field 'mBtnCommit' and method 'commit'");
    target.mBtnCommit = Utils.castView(view, R.id.activity_add_btn_commit, "field 'mBtnCommit'", Button.class);
    viewCommit = view;
    // DebouncingOnClickListener drops a second click that arrives before it re-enables itself on
    // the main thread, so a double tap does not run commit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    target.mImageStartTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_start_time_image, "field 'mImageStartTime'", ImageView.class);
    target.mImageEndTime = Utils.findRequiredViewAsType(source, R.id.activity_add_check_end_time_image, "field 'mImageEndTime'", ImageView.class);
    target.mSmallType = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_type_text, "field 'mSmallType'", TextView.class);
    target.mLayoutSmallType = Utils.findRequiredViewAsType(source, R.id.three_meeting_check_type, "field 'mLayoutSmallType'", ActivityAddCheckLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WhistleRegisterAddActivity target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.checkStartTime = null;
    target.checkEndTime = null;
    target.mTextAddress = null;
    target.mTextTitle = null;
    target.mTextOutCount = null;
    target.mTextIntroduction = null;
    target.mTextContent = null;
    target.mTextStartTime = null;
    target.mTextEndTime = null;
    target.mBtnCommit = null;
    target.mImageStartTime = null;
    target.mImageEndTime = null;
    target.mSmallType = null;
    target.mLayoutSmallType = null;

    // Removing the listener stops the button from holding a reference to the activity after
    // unbinding.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
