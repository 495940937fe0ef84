/*
 * Exposes the chat counters (sent, received and expression) to a report page. Each read and each
 * save is forwarded unchanged to the injected IReportManager. In ReportManager these three values
 * become the ReportChatMode entry in reportAll's upload, in that same order.
 */
package com.jalsatix.presenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.interfaces.presenter.IReportChatPresenter;
import com.jalsatix.interfaces.ui.IRePortPage;
import com.jalsatix.user.module.IReportManager;

/**
 * 聊天统计，读写交给 IReportManager
 */
@Route(path = "/presenter/reportchatpresenter")
public class ReportChatPresenter extends BasePresenter<IRePortPage> implements IReportChatPresenter {

    /**
     * Never assigned in this class, and every method dereferences it.
     */
    @Autowired
    protected IReportManager iReportManager;

    @Override
    public int getChatToCount() {
        return iReportManager.getChatToCount();
    }

    @Override
    public int getChatRecevieCount() {
        return iReportManager.getChatRecevieCount();
    }

    @Override
    public int getChatExpressionCount() {
        return iReportManager.getChatExpressionCount();
    }

    /**
     * Only the caller's count is passed on, with no adding here.
     */
    @Override
    public void saveChatToCount(int count) {
        iReportManager.saveChatToCount(count);
    }

    @Override
    public void saveChatRecevieCount(int count) {
        iReportManager.saveChatRecevieCount(count);
    }

    @Override
    public void saveChatExpressionCount(int count) {
        iReportManager.saveChatExpressionCount(count);
    }
}
