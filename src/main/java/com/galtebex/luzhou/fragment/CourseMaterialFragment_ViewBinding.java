/*
 * Binds eight fields of CourseMaterialFragment to views found by id in the given root, and nulls
 * them in unbind. Each lookup demands that the view exist and have the field's type, or it throws.
 * So layout ids and field types must stay in step. unbind clears target before the fields, so a
 * second call throws IllegalStateException. Fragment code that runs after unbind sees every one of
 * these fields as null.
 */
package com.galtebex.luzhou.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CourseMaterialFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks the binding as already cleared.
   */
  private CourseMaterialFragment target;

  @UiThread
  public CourseMaterialFragment_ViewBinding(CourseMaterialFragment target, View source) {
    this.target = target;

    // The quoted field description appears only in the exception message when the lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.course_material_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.mTextSpirit = Utils.findRequiredViewAsType(source, R.id.course_material_party_spirit_more, "field 'mTextSpirit'", TextView.class);
    target.mTextTwoCover = Utils.findRequiredViewAsType(source, R.id.course_material_two_study_cover, "field 'mTextTwoCover'", TextView.class);
    target.mTextLawCover = Utils.findRequiredViewAsType(source, R.id.course_material_law_cover, "field 'mTextLawCover'", TextView.class);
    target.recyclerViewTwoStudy = Utils.findRequiredViewAsType(source, R.id.recyclerViewTwoStudy, "field 'recyclerViewTwoStudy'", RecyclerView.class);
    target.recyclerViewLaw = Utils.findRequiredViewAsType(source, R.id.recyclerViewLaw, "field 'recyclerViewLaw'", RecyclerView.class);
    target.mLayoutTwoStudy = Utils.findRequiredViewAsType(source, R.id.course_material_two_study_layout, "field 'mLayoutTwoStudy'", LinearLayout.class);
    target.mLayoutLaw = Utils.findRequiredViewAsType(source, R.id.course_material_party_law_layout, "field 'mLayoutLaw'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMaterialFragment target = this.target;
    // This guard makes unbind work only once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer holds views from a layout that has been
    // torn down.
    target.refreshLayout = null;
    target.mTextSpirit = null;
    target.mTextTwoCover = null;
    target.mTextLawCover = null;
    target.recyclerViewTwoStudy = null;
    target.recyclerViewLaw = null;
    target.mLayoutTwoStudy = null;
    target.mLayoutLaw = null;
  }
}
