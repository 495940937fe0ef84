/*
 * A compound view that inflates its layout into this RelativeLayout and keeps three TextViews
 * found by id. Each setter puts a string into exactly one of them, so the three texts are set
 * independently and in any order once the constructor has run.
 */
package com.jalsatix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;

/**
 *
 * 升级 自定义矩形view
 *
 */

public class UpgradeRectangleView extends RelativeLayout {

    private TextView upgrade_tiaojian_txt_num;
    private TextView upgrade_tiaojian_txt_middle;
    private TextView upgrade_tiaojian_txt_bottom;

    public UpgradeRectangleView(Context context) {
        this(context, null);
    }

    public UpgradeRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpgradeRectangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root attaches the children here, which is what lets the lookups
        // below call findViewById on this view itself.
        inflater.inflate(R.layout.layout_upgrade_rectangle_img_view, this);
        upgrade_tiaojian_txt_num = (TextView) findViewById(R.id.upgrade_tiaojian_txt_num);
        upgrade_tiaojian_txt_middle = (TextView) findViewById(R.id.upgrade_tiaojian_txt_middle);
        upgrade_tiaojian_txt_bottom = (TextView) findViewById(R.id.upgrade_tiaojian_txt_bottom);
    }


    /**
     * Takes a String, so a caller with a number converts it to text first rather than passing it
     * to a resource-id overload.
     */
    public void setUpgradeNum(String value){
        upgrade_tiaojian_txt_num.setText(value);
    }

    public void setUpgradeMiddleTxt(String value){
        upgrade_tiaojian_txt_middle.setText(value);
    }

    public void setUpgradeBottomTxt(String value){
        upgrade_tiaojian_txt_bottom.setText(value);
    }

}
