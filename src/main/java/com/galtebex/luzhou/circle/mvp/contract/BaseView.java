/*
 * Shared view callbacks: show and hide a loading message, and report errors.
 */
package com.galtebex.luzhou.circle.mvp.contract;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    /*
     * @param msg 错误信息
     * */
    void showError(String msg);

}
