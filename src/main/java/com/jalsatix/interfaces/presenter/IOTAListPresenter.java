package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 更新Presenter-固件更新接口
 * <p>
 */

public interface IOTAListPresenter extends IPresenter {

    //获取OTA更新列表
    void getOTAUpdateList();

}
