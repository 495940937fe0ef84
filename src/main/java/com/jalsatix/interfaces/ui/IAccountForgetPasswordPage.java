/*
 * View contract for a forgot-password step: supplies the typed account and moves to the next
 * screen.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IAccountForgetPasswordPage extends BasePage{
    String getAccountInput();

    void gotoNext();
}
