/*
 * Second registration step: a six-character code entry with a 60-second countdown, where btnFinish
 * switches between two modes by its text. In submit mode (finish_register_str) the button turns
 * yellow only once a complete 6-character code is typed, and a click sends the code to
 * onNextClickListener. reSend resets to submit mode, clears the code and starts a countdown
 * ticking once a second through handler; at the end the button becomes a resend button
 * (login_one_resendcode_btn), whose click calls onNextClick(null, null). Because the mode is read
 * back from the button text, the two string resources must differ.
 */
package com.jalsatix.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.listeners.OnNextClickListener;
import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.widgets.IdentifyingCodeView;
import com.yf.smart.smartpawkeyboard.utils.Utils;

public class RegisterCodeFragment extends Fragment implements View.OnClickListener {
    private static final String TAG = RegisterCodeFragment.class.getSimpleName();
    private View view;
    private Button btnFinish;
    private IdentifyingCodeView verifyCodeView;
    private TextView txtCountDown;
    private LinearLayout lilCountDown;
    /**
     * Bound to the looper of the thread that creates the fragment; every countdown step is posted
     * here.
     */
    private Handler handler = new Handler();
    /**
     * Seconds shown in the countdown; reset to 60 by reSend, at the end of a countdown and in
     * onDestroy.
     */
    private int time = 60;
    /**
     * The one countdown step in use, kept so reSend and onDestroy can cancel it.
     */
    private Runnable runnable;
    private OnNextClickListener onNextClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view and the code-input listener are created once and reused on later calls.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_register_submit_account, null);
            btnFinish = (Button) view.findViewById(R.id.btnFinish);
            btnFinish.setOnClickListener(this);
            view.findViewById(R.id.root).setOnClickListener(this);
            verifyCodeView = (IdentifyingCodeView) view.findViewById(R.id.verifyCodeView);
            verifyCodeView.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
                @Override
                public void inputComplete() {
                    String code = verifyCodeView.getTextContent();
                    MyLog.e(TAG, "verifyCode=" + code);
                    // Styling changes only in submit mode; in resend mode the button keeps its
                    // yellow resend look.
                    if (TextUtils.equals(btnFinish.getText().toString(), getResources().getString(R.string.finish_register_str))) {
                        // Only a non-empty 6-character code turns the button yellow; this changes
                        // the look, not whether a click sends the code.
                        if (!TextUtils.isEmpty(code) && code.length() == 6) {
                            btnFinish.setBackgroundResource(R.drawable.selector_btn_yellow);
                            btnFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_262f42));
                        } else {
                            btnFinish.setBackgroundResource(R.drawable.btn_gray_bg);
                            btnFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                        }
                    }
                }

                @Override
                public void deleteContent() {
                    // Any deletion greys the button in submit mode, since the code is then
                    // incomplete.
                    if (TextUtils.equals(btnFinish.getText().toString(), getResources().getString(R.string.finish_register_str))) {
                        btnFinish.setBackgroundResource(R.drawable.btn_gray_bg);
                        btnFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                    }
                }
            });
            lilCountDown = (LinearLayout) view.findViewById(R.id.lilCountDown);
            txtCountDown = (TextView) view.findViewById(R.id.txtCountDown);
        }
        return view;
    }

    /**
     * The only place a countdown starts; it needs the views found in onCreateView, so it must run
     * after that.
     */
    public void reSend() {
        // Cancels a countdown still pending so two runnables never tick together; otherwise a
        // second reSend would make the count drop twice a second.
        if (runnable != null)
            handler.removeCallbacks(runnable);
        time = 60;
        btnFinish.setBackgroundResource(R.drawable.btn_gray_bg);
        btnFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        btnFinish.setText(R.string.finish_register_str);
        verifyCodeView.clearAllText();
        lilCountDown.setVisibility(View.VISIBLE);
        // post runs the first step at once, so time goes 60 to 59 and "(59s)" shows immediately;
        // each later step reposts itself one second on.
        handler.post(runnable = new Runnable() {
            @Override
            public void run() {
                // Time 2 becomes 1 and shows "(1s)"; the next step finds time 1 and ends the
                // countdown, about 59 seconds after reSend.
                if (time > 1) {
                    time--;
                    txtCountDown.setText("(" + time + "s)");
                    handler.postDelayed(runnable, 1000);
                } else {
                    // End of the countdown: the hint hides and the button becomes the yellow
                    // resend button, which onClick recognises by its text.
                    time = 60;
                    txtCountDown.setText("(" + time + "s)");
                    lilCountDown.setVisibility(View.INVISIBLE);
                    btnFinish.setBackgroundResource(R.drawable.selector_btn_yellow);
                    btnFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_262f42));
                    btnFinish.setText(R.string.login_one_resendcode_btn);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes a pending step so the countdown doesn't keep running after the fragment is
        // destroyed.
        if (runnable != null)
            handler.removeCallbacks(runnable);
        time = 60;
    }

    @Override
    public void onClick(View v) {
        // Taps on root close the soft keyboard; other ids do nothing.
        switch (v.getId()) {
            case R.id.root:
                Utils.closeSoftKeyboard(getContext());
                break;
            case R.id.btnFinish:
                // The mode comes from comparing the button text with the two string resources; any
                // other text makes the click do nothing.
                if (TextUtils.equals(btnFinish.getText().toString(), getResources().getString(R.string.finish_register_str))) {
                    String code = verifyCodeView.getTextContent();
                    // In submit mode the code goes to the listener, which checks its length.
                    if (null != onNextClickListener)
                        onNextClickListener.onNextClick(code, null);
                } else if (TextUtils.equals(btnFinish.getText().toString(), getResources().getString(R.string.login_one_resendcode_btn))) {
                    // This switches back to submit mode; a null code asks the listener for a new
                    // one, and reSend restarts the countdown.
                    lilCountDown.setVisibility(View.VISIBLE);
                    btnFinish.setBackgroundResource(R.drawable.btn_gray_bg);
                    btnFinish.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
                    btnFinish.setText(R.string.finish_register_str);
                    if (null != onNextClickListener)
                        onNextClickListener.onNextClick(null, null);
                }
                break;
        }
    }

    /**
     * Set before the user can tap btnFinish; with null, both modes' clicks only change the
     * button's look.
     */
    public void setOnNextClickListener(OnNextClickListener onNextClicklistener) {
        this.onNextClickListener = onNextClicklistener;
    }
}
