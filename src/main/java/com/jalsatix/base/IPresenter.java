/*
 * Presenter contract, also an ARouter IProvider, that takes its page and lifecycle callbacks.
 */
package com.jalsatix.base;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Presenter基础接口，提供页面设置及生命周期回调
 */
public interface IPresenter<T extends BasePage> extends IProvider, PageLifecycleCallback {

    void setPage(T page);


}
