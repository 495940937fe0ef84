/*
 * Presenter contract with a getter and a save method for each of three chat counters: to, receive
 * and expression.
 */
package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

public interface IReportChatPresenter extends IPresenter {
    int getChatToCount();

    int getChatRecevieCount();

    int getChatExpressionCount();

    void saveChatToCount(int count);

    void saveChatRecevieCount(int count);

    void saveChatExpressionCount(int count);
}
