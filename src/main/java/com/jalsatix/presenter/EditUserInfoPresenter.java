/*
 * Presenter that edits the user's profile by changing the UserDetailsModel from getUserInfo and
 * sending the whole model back through updateInfo. requestEditUserInfo sets one field by key. It
 * sets nickname or username directly, or handles avatar by first uploading the local file and
 * storing the returned URL. updateUserInfo applies only a non-empty nickname. Each path that sends
 * shows the loading dialog first; updateInfo hides it in both callbacks and refreshes the page on
 * success.
 */
package com.jalsatix.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsatix.base.BasePresenter;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.IEditUserInfoPresenter;
import com.jalsatix.interfaces.ui.IEditUserInfoPage;
import com.jalsatix.modle.IOrderManager;
import com.jalsatix.user.module.IUserAccountManager;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.MyLog;

import java.io.File;

/**
 * 编辑个人资料：用户名、昵称、头像
 */
@Route(path = "/presenter/edituserinfopresenter")
public class EditUserInfoPresenter extends BasePresenter<IEditUserInfoPage> implements IEditUserInfoPresenter {

    private static final String TAG = EditUserInfoPresenter.class.getSimpleName();

    @Autowired
    protected IUserAccountManager iUserAccountManager;

    /**
     * editItemKey 为资料字段：username、nickname，或 avatar（值为本地图片路径，先上传）
     */
    @Override
    public void requestEditUserInfo(String editItemKey, String editItemValue) {
        // final so the upload listener can set its avatar later.
        final UserDetailsModel user = iUserAccountManager.getUserInfo();
        if ("avatar".equals(editItemKey)) {
            // A null path or a missing file shows a toast and stops before any dialog or upload
            // starts.
            if (editItemValue == null || !new File(editItemValue).exists()) {
                mBasePage.showToast(getContext().getString(R.string.file_no_exists_str));
                return;
            }
            mBasePage.showLoadingDialog();
            iUserAccountManager.uploadFile(editItemValue, new IOrderManager.IUploadFileListener() {
                @Override
                public void onUploadSuccess(String url) {
                    // The dialog from before the upload is still showing; updateInfo's callbacks
                    // are what hide it.
                    user.avatar = url;
                    updateInfo(user);
                }

                @Override
                public void onFailed() {
                    mBasePage.hideLoadingDialog();
                }
            });
            // Without this return, "avatar" would fall into the branches below, be logged as an
            // unknown key and leave the method.
            return;
        }
        if ("nickname".equals(editItemKey)) {
            user.nickname = editItemValue;
        } else if ("username".equals(editItemKey)) {
            user.username = editItemValue;
        } else {
            // An unknown key only logs and returns, without showing the dialog or sending
            // anything.
            MyLog.e(TAG, "requestEditUserInfo unknown key:" + editItemKey);
            return;
        }
        mBasePage.showLoadingDialog();
        updateInfo(user);
    }

    //资料接口只收用户名、昵称、头像，其余项不上传
    @Override
    public void updateUserInfo(boolean isIcon, String nick_name, int gender, String constellation, long birthday, String[] strLabelPrivacyList, String introduction) {
        UserDetailsModel user = iUserAccountManager.getUserInfo();
        // A null or empty nick_name keeps the current nickname, but the update is still sent.
        if (!TextUtils.isEmpty(nick_name)) {
            user.nickname = nick_name;
        }
        mBasePage.showLoadingDialog();
        updateInfo(user);
    }

    private void updateInfo(UserDetailsModel user) {
        iUserAccountManager.updateInfo(user, new IOrderManager.IUpdateInfoListener() {
            @Override
            public void onUpdateInfoSuccess(UserDetailsModel model) {
                mBasePage.hideLoadingDialog();
                mBasePage.updateUserInfoRefreshUI();
            }

            @Override
            public void onFailed() {
                mBasePage.hideLoadingDialog();
            }
        });
    }
}
