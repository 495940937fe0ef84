/*
 * Shows the saved nickname and avatar and sends edits of either one through the presenter. Tapping
 * the avatar opens the system gallery picker, and tapping the nickname opens EditNickActivity with
 * the current text. onActivityResult turns each result into requestEditUserInfo with the key
 * "avatar" and a file path, or "nickname" and the new text. updateUserInfoRefreshUI redraws from
 * the user info saved by SharedPreferencesUtil and is used both at start-up and as the presenter's
 * refresh hook.
 */
package com.jalsatix.activity;

import android.content.Intent;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jalsatix.bean.UserDetailsModel;
import com.jalsatix.interfaces.presenter.IEditUserInfoPresenter;
import com.jalsatix.interfaces.ui.IEditUserInfoPage;
import com.mz.smartpaw.R;
import com.mz.smartpaw.struct.ActivityBase;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.SharedPreferencesUtil;
import com.mz.smartpaw.utils.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhihu.matisse.internal.utils.PathUtils;

/**
 * 编辑个人资料：头像从相册选取后上传，昵称由 EditNickActivity 修改
 */
public class EditUserInfoActivity extends ActivityBase implements IEditUserInfoPage {

    /**
     * The two request codes only need to differ from each other, so onActivityResult can tell the
     * results apart.
     */
    private static final int REQUEST_AVATAR = 1;
    private static final int REQUEST_NICK = 2;

    @Autowired
    protected IEditUserInfoPresenter editUserInfoPresenter;

    private ImageView imgAvatar;
    private TextView tvNick;

    @Override
    protected int getLayoutId() {
        isAddTitleBar = false;
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initWidgets() {
        editUserInfoPresenter.setPage(this);
        imgAvatar = (ImageView) findViewById(R.id.edit_user_avatar);
        tvNick = (TextView) findViewById(R.id.edit_user_nick);
        imgAvatar.setOnClickListener(this);
        tvNick.setOnClickListener(this);
        // Called after both views are found, since it writes into tvNick and imgAvatar.
        updateUserInfoRefreshUI();
    }

    @Override
    protected void initListens() {
    }

    @Override
    protected void offLineListens() {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_user_avatar) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_AVATAR);
        } else if (v.getId() == R.id.edit_user_nick) {
            // The current nickname goes out under EditNickActivity.NICK, and onActivityResult
            // reads the new name back under the same key.
            startActivityForResult(new Intent(this, EditNickActivity.class)
                    .putExtra(EditNickActivity.NICK, tvNick.getText().toString()), REQUEST_NICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must pass, so a cancelled pick or a result without a Uri sends nothing.
        // PathUtils turns the content Uri into a file path before it reaches the presenter.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            editUserInfoPresenter.requestEditUserInfo("avatar", PathUtils.getPath(this, data.getData()));
        } else if (requestCode == REQUEST_NICK && resultCode == EditNickActivity.EDIT_NAME_SUCCESS) {
            editUserInfoPresenter.requestEditUserInfo("nickname", data.getStringExtra(EditNickActivity.NICK));
        }
    }

    @Override
    public void updateUserInfoRefreshUI() {
        // Reads the stored user rather than any server response, so an edit appears here only once
        // it has been saved to SharedPreferences.
        UserDetailsModel user = SharedPreferencesUtil.getUserInfo(this);
        tvNick.setText(user.nickname);
        ImageLoader.getInstance().displayImage(user.avatar, imgAvatar, ImageLoaderUtil.createImageOptions(R.drawable.default_image));
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showShort(this, message);
    }

    @Override
    public void showLoadingDialog() {
        showLoading();
    }

    @Override
    public void hideLoadingDialog() {
        hideLoading();
    }
}
