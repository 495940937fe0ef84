/*
 * View contract for resetting a password with a code; it also holds an int recode time that the
 * presenter reads and sets, and refreshes the resend UI.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IForgetPasswordPage extends BasePage{
    String getAccountInput();

    int getRecodeTime();

    void setRecodeTime(int recodeTime);

    String getCode();

    String getResetPassword();

    void gotoNext();


    void resendUI();
}
