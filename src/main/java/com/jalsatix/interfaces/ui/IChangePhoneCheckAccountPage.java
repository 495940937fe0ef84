/*
 * View contract that supplies an account and password to check before moving to new-phone entry.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IChangePhoneCheckAccountPage extends BasePage {
    String getChangePhoneAccountInput();

    String getChangePhonePasswordInput();

    void gotoChangeNewPhoneActivity();
}
