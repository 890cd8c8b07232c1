/*
 * Contract for items that LinearCheckManager can uncheck or refresh in bulk.
 */
package com.galtebex.luzhou.base;

public interface Checkable {
    void setChecked(boolean checked);

    void update();
}
