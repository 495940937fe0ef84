/*
 * Month picker with previous and next arrows. updateDate replaces currentCalendar and recomputes
 * the bounds: now, and now plus two years. updateUI then enables or disables each arrow against
 * those bounds and writes the year and month label, and each change is passed to the listener if
 * one is set. Arrow clicks move currentCalendar by one month and repeat updateUI and the
 * notification. The bounds are enforced only through the arrows' enabled state.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;

import java.util.Calendar;
import java.util.Date;

/**
 * 描述：选择日期，包含切换上一月下一月按钮
 */

public class DateSelectView extends LinearLayout implements View.OnClickListener {
    private Calendar currentCalendar;//当前日期
    private Calendar minCalendar;//最小日期，当前时间
    private Calendar maxCalendar;//最大日期，当前时间加两年
    private TextView yearMonthTv;
    private ImageView leftIv, rightIv;
    private OnDateChangeListener mDateChangeListener;

    public DateSelectView(Context context) {
        super(context);
        initView();
    }

    public DateSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DateSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_date_select_view, this);
        yearMonthTv = (TextView) findViewById(R.id.year_month_txt);
        leftIv = (ImageView) findViewById(R.id.leftIv);
        leftIv.setOnClickListener(this);
        rightIv = (ImageView) findViewById(R.id.rightIv);
        rightIv.setOnClickListener(this);

        updateDate(new Date(), true);
        updateUI();
        if (mDateChangeListener != null) {
            mDateChangeListener.onChange(currentCalendar);
        }
    }

    /**
     * With reset false, the exact time of currentDate is kept; updateUI still compares the arrow
     * bounds at month starts.
     */
    public void setCurrentDate(Date currentDate, boolean reset) {
        updateDate(currentDate, reset);
        updateUI();
        if (mDateChangeListener != null) {
            mDateChangeListener.onChange(currentCalendar);
        }
    }

    public void setOnDateChangeListener(OnDateChangeListener dateChangeListener) {
        this.mDateChangeListener = dateChangeListener;
    }

    private void updateDate(Date currentDate, boolean reset) {//reset为true时设为月的第一天0点
        currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(currentDate);

        if (reset) {
            currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
            currentCalendar.set(Calendar.HOUR_OF_DAY, 0);
            currentCalendar.set(Calendar.MINUTE, 0);
            currentCalendar.set(Calendar.SECOND, 0);
            currentCalendar.set(Calendar.MILLISECOND, 0);
        }

        // Both bounds are recomputed from the current time on each call, so they move with the
        // clock rather than staying fixed from construction.
        maxCalendar = Calendar.getInstance();
        maxCalendar.setTime(new Date());
        maxCalendar.add(Calendar.YEAR, 2);


        minCalendar = Calendar.getInstance();
        minCalendar.setTime(new Date());
    }

    private void updateUI() {
        // For the left arrow, the date one month before the shown date is compared with the first
        // instant of the minimum's month. Example: with the shown date at the first of this month,
        // one month back falls before that instant, so the left arrow is disabled.
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTime(currentCalendar.getTime());
        tempCalendar.add(Calendar.MONTH, -1);

        Calendar tempMinCalendar = Calendar.getInstance();
        tempMinCalendar.setTime(minCalendar.getTime());
        tempMinCalendar.set(Calendar.DAY_OF_MONTH, 1);
        tempMinCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempMinCalendar.set(Calendar.MINUTE, 0);
        tempMinCalendar.set(Calendar.SECOND, 0);
        tempMinCalendar.set(Calendar.MILLISECOND, 0);

        if (tempCalendar.before(tempMinCalendar)) {
            leftIv.setEnabled(false);
        } else {
            leftIv.setEnabled(true);
        }

        Calendar tempMaxCalendar = Calendar.getInstance();
        tempMaxCalendar.setTime(maxCalendar.getTime());
        tempMaxCalendar.set(Calendar.DAY_OF_MONTH, 1);
        tempMaxCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempMaxCalendar.set(Calendar.MINUTE, 0);
        tempMaxCalendar.set(Calendar.SECOND, 0);
        tempMaxCalendar.set(Calendar.MILLISECOND, 0);

        // Adding 2 to the earlier -1 gives one month after the shown date, which is compared with
        // the first instant of the maximum's month. The first of the month 24 months ahead is
        // still reachable; there, one month later falls after the bound, so the right arrow
        // disables.
        tempCalendar.add(Calendar.MONTH, 2);

        if (tempCalendar.after(tempMaxCalendar)) {
            rightIv.setEnabled(false);
        } else {
            rightIv.setEnabled(true);
        }

        // Calendar.MONTH is zero-based, hence the +1 in the label.
        yearMonthTv.setText(getYear() + getContext().getString(R.string.data_one_switch_year_tip) + (getMonth() +1) +getContext().getString(R.string.data_one_switch_month_tip));
    }

    /**
     * Returns the live Calendar, which is the same instance the listener receives. A caller who
     * changes it moves the view's month without refreshing the arrows or the label.
     */
    public Calendar getCurrentCalendar() {
        return currentCalendar;
    }

    public Calendar getMinCalendar() {
        return minCalendar;
    }

    public Calendar getMaxCalendar() {
        return maxCalendar;
    }

    public int getYear() {
        return currentCalendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return currentCalendar.get(Calendar.MONTH);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                currentCalendar.add(Calendar.MONTH, -1);
                updateUI();
                if (mDateChangeListener != null) {
                    mDateChangeListener.onChange(currentCalendar);
                }
                break;
            case R.id.rightIv:
                currentCalendar.add(Calendar.MONTH, 1);
                updateUI();
                if (mDateChangeListener != null) {
                    mDateChangeListener.onChange(currentCalendar);
                }
                break;
        }
    }

    public interface OnDateChangeListener {
        void onChange(Calendar calendar);
    }
}
