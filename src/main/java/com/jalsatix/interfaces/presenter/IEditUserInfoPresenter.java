package com.jalsatix.interfaces.presenter;

import com.jalsatix.base.IPresenter;

/**
 * 编辑个人信息Presenter-编辑个人信息接口
 * <p>
 */

public interface IEditUserInfoPresenter extends IPresenter {

    //请求编辑资料
    void requestEditUserInfo(String editItemKey, String editItemValue);

    /**
     * 1.昵称  2.头像  3.性别  4.生日  5.狗主人  6.标签  7.签名
     * <p>
     * 处理结果
     *
     * @param isIcon              是否修改头像
     * @param nick_name           昵称
     * @param gender              性别
     * @param constellation       星座
     * @param birthday            生日
     * @param strLabelPrivacyList ["标签"，1] ，1：是私有标签，0：是公有标签
     * @param introduction        签名
     */
    void updateUserInfo(boolean isIcon, String nick_name, int gender, String constellation, long birthday, String[] strLabelPrivacyList, String introduction);

}
