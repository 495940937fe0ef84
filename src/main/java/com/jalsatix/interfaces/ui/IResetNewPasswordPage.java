/*
 * View contract supplying a new password and its confirmation, then moving to the next step.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IResetNewPasswordPage extends BasePage{
    String getResetPassword();

    String getResetPasswordConfirm();

    void gotoNext();
}
