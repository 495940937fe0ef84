/*
 * Shows a clear icon at the right edge of an EditText according to a chosen mode, and empties the
 * text when that icon is tapped. A TextWatcher re-evaluates the icon after every text change, and
 * setClearButtonMode re-evaluates it at once. The mode starts as NEVER, so no icon appears until a
 * mode is set. The touch handler relies on the icon sitting in the right compound-drawable slot.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：按 ClearButtonMode 在右侧显示清除图标，点击清空
 */
public class EditTextField extends EditText {

    public enum ClearButtonMode {
        NEVER, ALWAYS, WHILEEDITING, UNLESSEDITING
    }

    private ClearButtonMode mClearButtonMode = ClearButtonMode.NEVER;
    private Drawable mClearDrawable;

    public EditTextField(Context context) {
        this(context, null);
    }

    public EditTextField(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // intrinsic size; without them the icon would have zero size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setClearButtonMode(ClearButtonMode mode) {
        mClearButtonMode = mode;
        updateClearButton();
    }

    /**
     * Replaces only the right drawable and keeps the other three; for example WHILEEDITING shows
     * the icon for "ab" (length 2) and hides it for an empty field.
     */
    private void updateClearButton() {
        boolean show;
        switch (mClearButtonMode) {
            case ALWAYS:
                show = true;
                break;
            case WHILEEDITING:
                show = length() > 0;
                break;
            case UNLESSEDITING:
                show = length() == 0;
                break;
            default:
                show = false;
        }
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release counts as a tap on the icon when it lands in the icon-wide strip left of the
        // right padding: width 600, padding 20 and icon 48 give x > 532.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - mClearDrawable.getIntrinsicWidth()) {
            // Clearing fires onTextChanged, which hides the icon in WHILEEDITING mode.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
