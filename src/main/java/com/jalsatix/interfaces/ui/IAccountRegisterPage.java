/*
 * View contract a registration presenter reads: it supplies the form's text inputs and picture
 * code, then opens either the main screen or the registration screen.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IAccountRegisterPage extends BasePage{
    String getRegisterAccountInput();

    String getRegisterPasswordInput();

    String getRegisterFriendCodeInput();

    void gotoMainActivity();

    String getRegisterPhoneCodeInput();

    void gotoRegisterActivity();

    String getRegisterQQInput();

    String getPIcCode();

    String getRegisterPicCodeInput();
}
