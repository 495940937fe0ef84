/*
 * View contract that supplies the new phone number and opens the code-entry screen.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IChangeNewPhonePage extends BasePage {
    String getChangeNewPhoneInput();

    void gotoChangePhoneCodeActivity();
}
