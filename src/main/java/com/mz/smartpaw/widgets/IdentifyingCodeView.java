/*
 * Takes a numeric code of at most six characters and reports each change to a listener. A change
 * that shortens the text calls deleteContent; any other change calls inputComplete. The listener
 * is optional and is looked up at each change, so it can be set or replaced at any time.
 */
package com.mz.smartpaw.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 描述：6位验证码输入框，输入或删除时回调
 */

public class IdentifyingCodeView extends EditText {

    private static final int CODE_LENGTH = 6;

    private InputCompleteListener inputCompleteListener;

    public IdentifyingCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input, typed or pasted, is cut to six characters by the filter.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputCompleteListener == null) {
                    return;
                }
                // inputComplete fires on every change that does not shorten the text, not only at
                // six digits, so the listener must check the length: typing "1" into an empty
                // field (before 0, count 1) calls it, while clearAllText on "123" (before 3, count
                // 0) calls deleteContent.
                if (count < before) {
                    inputCompleteListener.deleteContent();
                } else {
                    inputCompleteListener.inputComplete();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getTextContent() {
        return getText().toString();
    }

    public void clearAllText() {
        setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
