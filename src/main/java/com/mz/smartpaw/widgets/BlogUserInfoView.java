/*
 * Header bar for a post showing the author's round avatar, name, gender icon and a time or other
 * secondary line. The constructor inflates the layout and caches the four child views; setters
 * write into them, with avatars loaded asynchronously by ImageLoader and times formatted by
 * DateUtil.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.DateUtil;
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.utils.PetUtil;
import com.mz.smartpaw.widgets.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 动态用户信息栏
 */
public class BlogUserInfoView extends LinearLayout{
    private Context context;

    private CircleImageView mHeadIv;
    private TextView mBlogTimeTv;
    private TextView mNameTv;
    private ImageView mSexIv;

    public BlogUserInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Inflating with this as the root attaches the layout, so the returned view is this and
        // the lookups search its children.
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_blog_user_info, this);

        mHeadIv = (CircleImageView) view.findViewById(R.id.head_iv);
        mBlogTimeTv = (TextView) view.findViewById(R.id.time_tv);
        mNameTv = (TextView) view.findViewById(R.id.name_tv);
        mSexIv = (ImageView) view.findViewById(R.id.sex_iv);
    }

    /**
     * Uses me_avatar as the placeholder; the two-argument overload lets the caller pick another
     * one.
     */
    public void setHeadIcon(String url) {
        ImageLoader.getInstance().displayImage(url, mHeadIv, ImageLoaderUtil
                .createImageOptions(R.drawable.me_avatar));
    }

    public void setHeadIcon(String url, int defaultRes) {
        ImageLoader.getInstance().displayImage(url, mHeadIv, ImageLoaderUtil
                .createImageOptions(defaultRes));
    }

    public void setSex(int sex) {
        mSexIv.setImageResource(PetUtil.getGenderIcon(sex));
    }

    public void setBlogTime(long time) {
        mBlogTimeTv.setText(DateUtil.getTimeForUnixTime(context, time));
    }

    /**
     * Writes the same TextView as setBlogTime, so whichever is called last is what shows.
     */
    public void setSecondContent(String content) {
        mBlogTimeTv.setText(content);
    }

    public void setName(String name) {
        mNameTv.setText(name);
    }

    /**
     * The getters expose the child views so callers can style them or attach listeners directly.
     */
    public CircleImageView getHeadIv() {
        return mHeadIv;
    }

    public TextView getBlogTimeTv() {
        return mBlogTimeTv;
    }

    public TextView getNameTv() {
        return mNameTv;
    }

    public ImageView getSexIv() {
        return mSexIv;
    }
}
