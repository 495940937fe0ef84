/*
 * View contract a login presenter drives: it reads and prefills the account, reads the password,
 * shows a cancellable loading dialog, reports whether the screen is finishing, and opens either
 * the main screen or the first-login info screen.
 */
package com.jalsatix.interfaces.ui;

import android.content.DialogInterface;

import com.jalsatix.base.BasePage;

public interface ILoginPage extends BasePage{
    String getLoginAccount();

    String getLoginPassword();

    void setLoginAccount(String loginAccount);

    void gotoMainActivity();

    void showLoadingDialog(String message, DialogInterface.OnCancelListener cancelListener);

    boolean isFinishing();

    void gotoEditFirstLoginInfoActivity();
}
