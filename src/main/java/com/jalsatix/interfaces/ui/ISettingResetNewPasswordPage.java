/*
 * View contract for changing a password from settings: supplies the old, new and confirmed
 * passwords, then signals completion.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface ISettingResetNewPasswordPage extends BasePage{
    String getResetOldPassword();

    String getResetPassword();

    String getResetPasswordConfirm();

    void resetPWDFinish();
}
