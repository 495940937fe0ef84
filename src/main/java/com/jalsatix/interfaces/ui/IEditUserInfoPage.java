/*
 * View contract a presenter calls to refresh the screen after user info changes.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IEditUserInfoPage extends BasePage{

    void updateUserInfoRefreshUI();
}
