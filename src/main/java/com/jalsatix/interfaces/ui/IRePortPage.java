/*
 * Marker view contract that adds nothing beyond what BasePage declares.
 */
package com.jalsatix.interfaces.ui;

import com.jalsatix.base.BasePage;

public interface IRePortPage extends BasePage{


}
