/*
 * Stand-in for MPAndroidChart 3.x in this project: the real library is not served by any registry
 * here. A chart part (axis, legend, description) that can be switched off.
 */
package com.github.mikephil.charting.components;

/**
 * Common switch of the chart parts.
 */
public abstract class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
