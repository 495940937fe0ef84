/*
 * A compound view that inflates its layout into this RelativeLayout and keeps a ring view and a
 * text view found by id. Each setter passes a value straight to one or both children, so the ring
 * and the text can be set on their own or together.
 */
package com.jalsatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;

/**
 *
 * 升级 自定义图形view
 *
 */

public class UpgradeCircleImgView extends RelativeLayout {

    private CircleRingCiew me_upgrade_circle_img;
    private TextView me_upgrade_circle_txt;

    public UpgradeCircleImgView(Context context) {
        this(context, null);
    }

    public UpgradeCircleImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeCircleImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_upgrade_circle_img_view, this);
        // inflate with a root returns that root, so this lookup searches this view's own children.
        me_upgrade_circle_img = (CircleRingCiew) view.findViewById(R.id.me_upgrade_circle_img);
        me_upgrade_circle_txt = (TextView) view.findViewById(R.id.me_upgrade_circle_txt);
    }


    public void setCircleValue(int value){
        me_upgrade_circle_img.setValue(value);
    }

    public void setCircleTxt(String txt){
        me_upgrade_circle_txt.setText(txt);
    }

    /**
     * Sets both children from one number: 75 gives ring value 75 and text "75".
     */
    public void setValueInt(int value){
        me_upgrade_circle_img.setValue(value);
        // value+"" makes text, so the setText(int) overload, which treats its int as a string
        // resource id, is not called.
        me_upgrade_circle_txt.setText(value+"");
    }


}
