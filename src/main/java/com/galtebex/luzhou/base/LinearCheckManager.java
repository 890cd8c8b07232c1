/*
 * Keeps a list of registered Checkable items so they can all be refreshed or all unchecked in one
 * call.
 */
package com.galtebex.luzhou.base;

import java.util.ArrayList;

public class LinearCheckManager {
    public LinearCheckManager() {
        layouts = new ArrayList<>();
    }
    private ArrayList<Checkable> layouts;
    private int lastCheckedId = -1;

    /**
     * Null is ignored, but duplicates are not rejected, so an item registered twice gets each call
     * twice.
     */
    public void register(Checkable checkable) {
        if (checkable != null)
            layouts.add(checkable);
    }

    public void remove(Checkable checkable) {
        if (checkable != null)
            layouts.remove(checkable);
    }

    public void notifyDataSetChanged() {
        if (layouts.size() > 0) {
            for (Checkable layout : layouts) {
                layout.update();
            }
        }
    }

    /**
     * Unchecks every registered item; this call checks none of them.
     */
    public void clearFocus() {
        if (layouts.size() > 0) {
            for (Checkable layout : layouts) {
                layout.setChecked(false);
            }
        }
    }
}
