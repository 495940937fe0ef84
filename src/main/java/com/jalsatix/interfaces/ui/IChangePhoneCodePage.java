/*
 * View contract for confirming a phone change: supplies both accounts, the old password and the
 * code, then refreshes the resend UI or returns to login.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IChangePhoneCodePage extends BasePage {
    String getNewAccountInput();

    String getOldAccountInput();

    String getOldPWDInput();

    String getCode();

    void resendUI();

    void gotoLoginActivity();
}
