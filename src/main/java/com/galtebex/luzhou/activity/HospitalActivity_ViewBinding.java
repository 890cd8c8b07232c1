/*
 * Looks up the map view and the back button of a HospitalActivity by id, assigns them to its
 * fields, and nulls both fields on unbind.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.galtebex.luzhou.R;

public class HospitalActivity_ViewBinding implements Unbinder {
  private HospitalActivity target;

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target) {
    // Searches the activity window's decor view for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalActivity_ViewBinding(HospitalActivity target, View source) {
    this.target = target;

    // Each id must be present and of the stated type. The quoted field text names the field in the
    // resulting error.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.hospital_map_view, "field 'mapView'", MapView.class);
    target.mBtnBack = Utils.findRequiredViewAsType(source, R.id.arrow_back, "field 'mBtnBack'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.mBtnBack = null;
  }
}
