/*
 * Draws a battery gauge as a row of up to seven bar images inside an inflated frame. Construction
 * inflates the layout and shows a full charge. Each setBattery call clears the row, picks a green,
 * yellow or red drawable by level and icon size, and adds the computed number of bars. setIconType
 * and setBatteryBg only change state that later drawing or layout uses.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.MyLog;

public class BatteryView extends LinearLayout{
    private Context context;
    /**
     * Number of bars shown at full charge; setBattery scales the level into zero up to this many
     * bars.
     */
    private static final int TOTAL_COUNT = 7;
    /**
     * Chooses between the large and small bar drawables and their spacing; a change takes effect
     * only at the next setBattery call.
     */
    private IconType mIconType = IconType.Big;
    private RelativeLayout relMain;
    private LinearLayout powers;

    public BatteryView(Context context) {
        super(context);
        init(context);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BatteryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Attaching to this view makes the inflated layout's children its own, so relMain and
        // powers are looked up directly on this.
        LayoutInflater.from(context).inflate(R.layout.battery_view, this, true);
        relMain = (RelativeLayout) this.findViewById(R.id.relMain);
        powers = (LinearLayout) this.findViewById(R.id.powers);

        // Starts the widget showing a full charge.
        setBattery(100);
    }

    public void setIconType(IconType iconType) {
        mIconType = iconType;
    }

    public void setBattery(int battery) {
        // Old bars are cleared first so repeated calls never stack; a level of zero or less leaves
        // the row empty.
        powers.removeAllViews();

        if(battery > 0) {
            if(battery > 100) {
                battery = 100;
            }

            int resId;
            // Bars scale down with truncation, e.g. 50 gives (int) 3.5 = 3 bars and 100 gives 7.
            int count = (int) (battery * 1.0 / 100 * TOTAL_COUNT);
            int margin;

            MyLog.e("BatteryView", "count = " + count);

            if(mIconType == IconType.Big) {
                margin = 2;
                if(battery >= 70) {
                    resId = R.drawable.battery_power_green;
                } else if(battery >= 30) {
                    resId = R.drawable.battery_power_yellow;
                } else {
                    resId = R.drawable.battery_power_red;
                }
            } else {
                margin = 1;
                if(battery >= 70) {
                    resId = R.drawable.battery_power_green_small;
                } else if(battery >= 30) {
                    resId = R.drawable.battery_power_yellow_small;
                } else {
                    resId = R.drawable.battery_power_red_small;
                }
            }

            // Low levels override the scaled count so at least one bar stays visible: 25 gives 2
            // red bars, and 10 gives 1 rather than the truncated 0.
            if(battery < 30 && battery >= 20) {
                count = 2;
            } else if(battery < 20) {
                count = 1;
            }

            for(int i = 0; i < count; i++) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                iv.setImageResource(resId);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                // The first bar has no margin; each later bar gets a left gap, and the last of two
                // or more bars also gets a doubled right gap.
                if(i > 0) {
                    params.leftMargin = margin;
                    if(i == count - 1) {
                        params.rightMargin = margin * 2;
                    }
                }
                iv.setLayoutParams(params);
                powers.addView(iv);
            }
        }
    }

    /**
     * Replaces the frame background and sets a 4-pixel left margin on the bar row by editing its
     * existing layout params in place.
     */
    public void setBatteryBg(int resId) {
        relMain.setBackgroundResource(resId);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) powers.getLayoutParams();
        params.leftMargin = 4;
    }

    public enum IconType {
        Big, Small
    }
}
