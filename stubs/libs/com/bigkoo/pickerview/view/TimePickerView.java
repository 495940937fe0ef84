// Stand-in for Android-PickerView 4.x TimePickerView: a bottom dialog with the custom layout over one NumberPicker per shown field.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private final Dialog mDialog;
    private Calendar mDate = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        // Inflates layoutRes even when no custom listener is set, so a layoutRes left at 0 throws
        // Resources.NotFoundException here; the library uses its own layout when none is given.
        View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
        root.addView(custom);
        LinearLayout wheels = new LinearLayout(options.context);
        root.addView(wheels);
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int shownOffset = i == 1 ? 1 : 0; // Calendar counts months from 0
            final String label = options.labels[i];
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setMinValue(i == 0 ? (options.startDate == null ? 1900 : options.startDate.get(Calendar.YEAR))
                    : mDate.getMinimum(FIELDS[i]));
            wheel.setMaxValue(i == 0 ? (options.endDate == null ? 2100 : options.endDate.get(Calendar.YEAR))
                    : mDate.getMaximum(FIELDS[i]));
            wheel.setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    return (value + shownOffset) + label;
                }
            });
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        if (options.date != null) {
            setDate(options.date);
        }
        if (options.customListener != null) {
            options.customListener.customLayout(custom);
        }
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setDate(Calendar date) {
        mDate = (Calendar) clamp(date).clone();
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null) {
                mWheels[i].setValue(mDate.get(FIELDS[i]));
            }
        }
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    /** Reports the wheels' date, kept within the range, to the OnTimeSelectListener. */
    public void returnData() {
        Calendar date = (Calendar) mDate.clone();
        int day = date.get(Calendar.DAY_OF_MONTH);
        date.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null && i == 2) {
                day = mWheels[i].getValue();
            } else if (mWheels[i] != null) {
                date.set(FIELDS[i], mWheels[i].getValue());
            }
        }
        date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mOptions.timeSelectListener.onTimeSelect(clamp(date).getTime(), null);
    }

    private Calendar clamp(Calendar date) {
        if (mOptions.startDate != null && date.before(mOptions.startDate)) {
            return mOptions.startDate;
        }
        return mOptions.endDate != null && date.after(mOptions.endDate) ? mOptions.endDate : date;
    }
}
