/*
 * A fixed row for the new-friends entry in a social friend list, built from the same item layout
 * as an ordinary friend entry. It sets its own icon and title during construction. It also exposes
 * its red dot image so callers can change that dot's visibility.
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
import com.mz.smartpaw.utils.ImageLoaderUtil;
import com.mz.smartpaw.widgets.circleimageview.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class NewFriendView extends LinearLayout {
    private Context context;
    private CircleImageView imgIcon;
    private TextView txtName;
    private LinearLayout lilMain;

    private ImageView imgRedDot;

    /**
     * Lets callers show or hide the badge without reaching into the inflated layout themselves.
     */
    public ImageView getImgRedDot() {
        return imgRedDot;
    }

    public NewFriendView(Context context) {
        super(context);
        init(context);
    }

    public NewFriendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NewFriendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates the friend item layout into this view, then fills in the icon and name itself,
     * since no data is bound to this row from outside.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.friend_list_item, this, true);
        imgIcon = (CircleImageView) findViewById(R.id.imgIcon);
        txtName = (TextView) findViewById(R.id.txtName);
        DisplayImageOptions options = ImageLoaderUtil.createImageOptions(R.drawable.icon_new_friend);
        // A null URI is passed, so nothing is fetched; the icon is whatever the options built from
        // icon_new_friend show for an empty URI.
        ImageLoader.getInstance().displayImage(null, imgIcon, options);
        txtName.setText(R.string.me_two_social_newfriends_title);

        lilMain = (LinearLayout) findViewById(R.id.lilMain);
        lilMain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Kept as a field so getImgRedDot can hand the same view back to callers.
        imgRedDot = (ImageView) findViewById(R.id.imgRedDot);

    }


}
