/*
 * Callback that receives a loaded result as an untyped Object.
 */
package com.galtebex.luzhou.circle.listener;

public interface IDataRequestListener {
    void loadSuccess(Object object);
}
