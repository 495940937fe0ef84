/*
 * Slides a share sheet up from the bottom and dims the activity while it shows. On a channel tap
 * it closes and hands the stored image list, with that channel, to a new ShareManager. The popup
 * itself listens to all six buttons, and cancel, like any unmapped view, only closes it.
 * showPopupWindow must run before any tap, since it stores the images that a tap shares.
 */
package com.mz.smartpaw.widgets;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jalsatix.shareimages.ShareManager;
import com.mz.smartpaw.R;

import java.util.ArrayList;

/**
 * 分享图片：底部弹出，选微信好友、朋友圈、QQ、QQ空间或微博后交给 ShareManager
 */
public class SharePhotoPopupWindow extends PopupWindow implements View.OnClickListener {
    private Activity mActivity;
    private ArrayList<String> mImages;

    public SharePhotoPopupWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_share_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mActivity = activity;
        View view = getContentView();
        view.findViewById(R.id.share_wchat).setOnClickListener(this);
        view.findViewById(R.id.share_wchat_moment).setOnClickListener(this);
        view.findViewById(R.id.share_qq).setOnClickListener(this);
        view.findViewById(R.id.share_qzone).setOnClickListener(this);
        view.findViewById(R.id.share_weibo).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        // A transparent background lets outside touches and back close the popup on platform
        // versions before 6.0, while the inflated sheet keeps its own look.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
    }

    /**
     * 弹出时页面变暗，关闭时由调用方的 OnDismissListener 恢复
     */
    public void showPopupWindow(View parent, ArrayList<String> images) {
        mImages = images;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Alpha 0.5 applies to the whole activity window, not just a backdrop behind the sheet.
        lp.alpha = 0.5f;
        mActivity.getWindow().setAttributes(lp);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View v) {
        // Every button closes the popup first, so cancel needs no case of its own and falls to
        // default.
        dismiss();
        String type;
        switch (v.getId()) {
            case R.id.share_wchat:
                type = ShareManager.WCHAT;
                break;
            case R.id.share_wchat_moment:
                type = ShareManager.WCHATMOMENT;
                break;
            case R.id.share_qq:
                type = ShareManager.QQ;
                break;
            case R.id.share_qzone:
                type = ShareManager.QZONE;
                break;
            case R.id.share_weibo:
                type = ShareManager.WEIBO;
                break;
            default:
                return;
        }
        // Shares with empty text, using whatever list the last showPopupWindow stored.
        new ShareManager(mActivity).setShareImage(mImages, "", type);
    }
}
