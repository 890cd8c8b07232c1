/*
 * ResultDisposer whose failure, completion and exception callbacks do nothing; subclasses supply
 * only onSuccess.
 */
package com.galtebex.luzhou.base;

public abstract class CommonResultDisposer<T> implements ResultDisposer<T> {


    @Override
    public void onFailure(String errorMsg) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onException(Exception e) {
    }
}
