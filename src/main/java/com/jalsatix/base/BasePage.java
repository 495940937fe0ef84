/*
 * Page contract that presenters call back into for toasts, loading dialogs and a finishing check.
 */
package com.jalsatix.base;

/**
 * 页面的基类
 */
public interface BasePage {

    void showToast(String message);

    void showLoadingDialog();

    void hideLoadingDialog();

    boolean isFinishing();

}
