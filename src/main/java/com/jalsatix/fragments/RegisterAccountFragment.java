/*
 * First registration step: collects an account and password and forwards them to an
 * OnNextClickListener. The next button is enabled only while the account has exactly 11 characters
 * and the password at least 6, re-checked on every edit of either field. A click still checks both
 * fields for emptiness and shows a toast before calling onNextClick(account, password). The
 * listener is held only in a field, set through newInstance or setOnNextClickListener, and is not
 * stored in the arguments Bundle.
 */
package com.jalsatix.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mz.smartpaw.R;
import com.mz.smartpaw.listeners.OnNextClickListener;
import com.mz.smartpaw.utils.ToastUtil;

public class RegisterAccountFragment extends Fragment {

    private static final String TAG = RegisterAccountFragment.class.getSimpleName();

    private View view;
    private EditText edtAccount, edtPassword;

    private Button btnNext;
    private OnNextClickListener onNextClickListener;

    /**
     * The listener goes straight onto the instance; the Bundle set as arguments stays empty.
     */
    public static RegisterAccountFragment newInstance(OnNextClickListener onNextClickListener) {
        RegisterAccountFragment fragment = new RegisterAccountFragment();
        Bundle bundle=new Bundle();
        fragment.setArguments(bundle);
        fragment.setOnNextClickListener(onNextClickListener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is cached, so the click listener and text watchers are attached only once and
        // never stack up.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_register_check_account, null);
            edtAccount = (EditText) view.findViewById(R.id.edtAccount);
            edtPassword = (EditText) view.findViewById(R.id.edtPassword);
            btnNext = (Button) view.findViewById(R.id.btnNext);

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String account = edtAccount.getText().toString();
                    String password = edtPassword.getText().toString();
                    // The empty account check comes first; the password toast shows only when an
                    // account is present. These checks matter while the button still has its
                    // layout state, since check() first runs on the first edit.
                    if (TextUtils.isEmpty(account))
                        ToastUtil.showShort(getActivity(), R.string.login_one_enterphonenum_tip);
                    else if (TextUtils.isEmpty(password))
                        ToastUtil.showShort(getActivity(), R.string.login_one_enterpw);
                    else {
                        // With no listener set, a valid click has no effect.
                        if (null != onNextClickListener)
                            onNextClickListener.onNextClick(account, password);
                    }
                }
            });

            initEditListener();

        }
        return view;
    }

    private void initEditListener() {
        edtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // check runs both here, where getText still holds the old text, and in
                // onTextChanged with the new text, so the new text decides: typing the 11th
                // account character gives 10 (disabled) then 11 (enabled).
                check();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                check();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same double check as the account field: the password's new length decides the
                // final state.
                check();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                check();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void check() {
        String account = edtAccount.getText().toString();
        String password = edtPassword.getText().toString();

        // Only lengths are checked, not content: account "12345678901" with password "abcdef"
        // enables the button, while 10 or 12 account characters disable it.
        if (account.length() == 11 && password.length() >= 6) {
            btnNext.setEnabled(true);
        } else
            btnNext.setEnabled(false);
    }


    /**
     * Replaces any listener given to newInstance; null makes valid clicks do nothing.
     */
    public void setOnNextClickListener(OnNextClickListener onNextClicklistener) {
        this.onNextClickListener = onNextClicklistener;
    }
}
