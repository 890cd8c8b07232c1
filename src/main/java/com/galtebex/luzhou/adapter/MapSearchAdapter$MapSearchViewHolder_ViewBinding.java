/*
 * Attaches a MapSearchViewHolder to its row view. The constructor finds the title TextView by id
 * and stores it on the holder. unbind clears that field and the holder reference, so it can run
 * only once per binding.
 */
package com.galtebex.luzhou.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtebex.luzhou.R;

public class MapSearchAdapter$MapSearchViewHolder_ViewBinding implements Unbinder {

    private MapSearchAdapter.MapSearchViewHolder target;

    @UiThread
    public MapSearchAdapter$MapSearchViewHolder_ViewBinding(MapSearchAdapter.MapSearchViewHolder target, View source) {
        this.target = target;

        target.mSearchTitle = Utils.findRequiredViewAsType(source, R.id.item_map_search_title, "field 'mSearchTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MapSearchAdapter.MapSearchViewHolder target = this.target;
        if (null == target)
            throw new IllegalStateException("Bindings already cleared.");

        // The reference is cleared before the field, so a second unbind call fails at the null
        // check above.
        this.target = null;

        target.mSearchTitle = null;
    }
}
