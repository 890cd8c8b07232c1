package com.galtebex.luzhou.circle.mvp.contract;

/**
 * 定义页面presenter
 */
public interface BasePresenter {
}
