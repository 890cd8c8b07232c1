/*
 * Binds the title and time TextViews of a course material row to the holder's mTitle and mTime
 * fields, and nulls them on unbind(). A second unbind() throws, because the stored target is
 * already cleared.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class CourseMaterialAdapter$CourseMaterialViewHolder_ViewBinding implements Unbinder {
  private CourseMaterialAdapter.CourseMaterialViewHolder target;

  @UiThread
  public CourseMaterialAdapter$CourseMaterialViewHolder_ViewBinding(
      CourseMaterialAdapter.CourseMaterialViewHolder target, View source) {
    this.target = target;

    // Throws with the field name in the message if item_material_title or item_material_time is
    // missing from the row or is not a TextView.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.item_material_title, "field 'mTitle'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.item_material_time, "field 'mTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMaterialAdapter.CourseMaterialViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTime = null;
  }
}
