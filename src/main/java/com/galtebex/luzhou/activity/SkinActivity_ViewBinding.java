/*
 * Binds SkinActivity's toolbar, three skin radios, Use and Select buttons and preview image from a
 * root view; unbind nulls those fields and refuses a second call.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class SkinActivity_ViewBinding implements Unbinder {
  private SkinActivity target;

  @UiThread
  public SkinActivity_ViewBinding(SkinActivity target) {
    // The activity's decor view is the root used for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkinActivity_ViewBinding(SkinActivity target, View source) {
    // target is kept so that unbind knows which activity's fields to clear; it is the binding's
    // only state.
    this.target = target;

    // Required lookups fail fast if an id is absent or its view has another type, so every field
    // is non-null after construction.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
    target.mBtnSkin1 = Utils.findRequiredViewAsType(source, R.id.skin_radio_1, "field 'mBtnSkin1'", RadioButton.class);
    target.mBtnSkin2 = Utils.findRequiredViewAsType(source, R.id.skin_radio_2, "field 'mBtnSkin2'", RadioButton.class);
    target.mBtnSkin3 = Utils.findRequiredViewAsType(source, R.id.skin_radio_3, "field 'mBtnSkin3'", RadioButton.class);
    target.mBtnUse = Utils.findRequiredViewAsType(source, R.id.skin_btn_use, "field 'mBtnUse'", Button.class);
    target.mBtnSelect = Utils.findRequiredViewAsType(source, R.id.skin_btn_select_background, "field 'mBtnSelect'", Button.class);
    target.mImageSelected = Utils.findRequiredViewAsType(source, R.id.skin_image_selected, "field 'mImageSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkinActivity target = this.target;
    // target doubles as the bound flag, and null means the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mBtnSkin1 = null;
    target.mBtnSkin2 = null;
    target.mBtnSkin3 = null;
    target.mBtnUse = null;
    target.mBtnSelect = null;
    target.mImageSelected = null;
  }
}
