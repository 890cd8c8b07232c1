/*
 * Butter Knife binding for PartyMapActivity. The constructor finds five views in a root view by id
 * and writes them into the activity's fields, and unbind sets the same five fields to null. The
 * one-argument constructor uses the window's decor view as the root. findRequiredViewAsType fails
 * when a view is missing or of another type, and its message names the field given as text.
 */
package com.galtebex.luzhou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.galtebex.luzhou.R;

/**
 * Fills PartyMapActivity's bound view fields from a root view, and unbind clears them again.
 */
public class PartyMapActivity_ViewBinding implements Unbinder {
    private PartyMapActivity target;

    @UiThread
    public PartyMapActivity_ViewBinding(PartyMapActivity target) {
        // The decor view is the whole window, so every id is searched in the full layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartyMapActivity_ViewBinding(PartyMapActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.party_map_view, "field 'mapView'", MapView.class);
        target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.party_map_search_input, "field 'mSearchInput'", EditText.class);
        target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.party_map_search_btn, "field 'mBtnSearch'", Button.class);
        target.mSearchList = Utils.findRequiredViewAsType(source, R.id.party_map_search_list, "field 'mSearchList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartyMapActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mapView = null;
        target.mSearchInput = null;
        target.mBtnSearch = null;
        target.mSearchList = null;
    }
}
