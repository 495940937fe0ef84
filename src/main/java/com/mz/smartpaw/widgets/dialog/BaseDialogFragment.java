/*
 * Base for dialog fragments whose subclasses supply only a content view. onCreateDialog builds an
 * AlertDialog, shows it, then styles its window and installs that view, taking back-key
 * cancelability from the arguments under CANCELABLE. The toast and exit helpers post their work to
 * the host activity's UI thread and log any Throwable instead of rethrowing it; several of them
 * read the activity field set in onAttach. After state is saved, the fragment manager's
 * noteStateNotSaved is invoked by reflection. getInterface resolves a callback target from the
 * parent fragment, falling back to the activity.
 */
package com.mz.smartpaw.widgets.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.mz.smartpaw.utils.MyLog;
import com.mz.smartpaw.utils.ToastUtil;

import java.lang.reflect.Method;

public abstract class BaseDialogFragment extends DialogFragment {

    protected static final String CANCELABLE = "cancelable";
    protected static final String TAG = "BaseDialogFragment";

    /**
     * Set in onAttach and never cleared here; showToastSimple and both exitAndShowToast overloads
     * read it instead of calling getActivity().
     */
    Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    protected abstract View onCreateDialogView();

    /**
     * Default styling makes the window background transparent, so only the content view's own
     * drawing shows; subclasses may override to size the window, e.g. via setFullScreen.
     */
    protected void onSetWindowStyle(Window newDialogWindow) {
        newDialogWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    protected void onSetDialogAttributes(Dialog newDialog) {

    }

    /**
     * Copies the current attributes first so that only width and height change to MATCH_PARENT and
     * every other window setting is kept.
     */
    protected void setFullScreen(Window dialogWindow) {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialogWindow.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        getActivity().setTitle("");
        View contentView = onCreateDialogView();
        AlertDialog newDialog = new AlertDialog.Builder(getActivity()).create();
        // If show throws, the failure is logged and the bare dialog is returned without styling or
        // a content view.
        try {
            // the dialog is shown before its window is styled and given the content view
            newDialog.show();
        } catch (Throwable e) {
            MyLog.d("BaseDialogFragment", Log.getStackTraceString(e));
            return newDialog;
        }
        Window newDialogWindow = newDialog.getWindow();
        onSetWindowStyle(newDialogWindow);
        // Setting the view on the window replaces the AlertDialog's own layout with the subclass
        // view.
        newDialogWindow.setContentView(contentView);
        // Touching outside never cancels the dialog; the back key cancels unless the arguments set
        // CANCELABLE to false, and with no arguments the fragment's default cancelability is left
        // as it is.
        newDialog.setCanceledOnTouchOutside(false);
        Bundle arg = getArguments();
        if (arg != null) {
            setCancelable(arg.getBoolean(CANCELABLE, true));
        }
        // Runs last, so a subclass can override any setting made above.
        onSetDialogAttributes(newDialog);
        return newDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs only after super has saved state, so the reflective call is the final step of
        // saving.
        callNoteSateNotSaved();
    }

    /**
     * call android.app.FragmentManagerImpl noteStateNotSaved()<br>
     * getFragmentManager() will return a FragmentManagerImpl
     */
    private void callNoteSateNotSaved() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            try {
                // getMethod finds public methods only; a missing method or a failed invoke is
                // logged, not rethrown.
                Method noteStateNotSaved = fm.getClass().getMethod("noteStateNotSaved");
                noteStateNotSaved.invoke(fm);
            } catch (Throwable e) {
                MyLog.d("BaseDialogFragment", e.getMessage());
            }
        }
    }

    protected void showToast(final String msg) {
        try {
            // A detached fragment shows nothing; the toast itself is posted to the activity's UI
            // thread.
            if (this.isAdded()) {
                final Activity activity = getActivity();
                if (null != activity) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showShort(activity, msg);
                        }
                    });
                }
            }
        } catch (Throwable e) {
            MyLog.e(TAG, "showToast, Throwable : " + e);
        }
    }

    protected void showToast(final int msgId) {
        // Unlike the String overload, this goes through runOnUiThread below, which drops the toast
        // when the activity is null or destroyed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToastSimple(msgId);
            }
        });
    }

    protected void showToastSimple(int msgId) {
        try {
            ToastUtil.showShort(activity.getApplicationContext(), getString(msgId));
        } catch (Throwable e) {
            MyLog.e(TAG, Log.getStackTraceString(e));
        }
    }

    protected void exit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Allowing state loss lets exit run even after the host has saved its state.
                    dismissAllowingStateLoss();
                } catch (Throwable e) {
                    MyLog.e(TAG, Log.getStackTraceString(e));
                }
            }
        });
    }

    protected void exitAndShowToast(final String toastMsg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastUtil.showShort(activity, toastMsg);
                    dismissAllowingStateLoss();
                } catch (Throwable e) {
                    MyLog.e(TAG, Log.getStackTraceString(e));
                }
            }
        });
    }

    protected void exitAndShowToast(final int msgId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    ToastUtil.showShort(activity, msgId);
                    dismissAllowingStateLoss();
                } catch (Throwable e) {
                    MyLog.e(TAG, Log.getStackTraceString(e));
                }
            }
        });
    }

    /**
     * Silently drops the runnable when there is no activity or it is destroyed, so callers get no
     * signal that nothing ran.
     */
    protected void runOnUiThread(Runnable runnable) {
        Activity activity = getActivity();
        if (activity != null && !activity.isDestroyed()) {
            activity.runOnUiThread(runnable);
        }
    }

    /**
     * 返回父Fragment，如果没有则返回Activity
     */
    protected <T> T getInterface() {
        T ret = null;
        try {
            // Returns the parent fragment when one exists; the activity is used only when there is
            // none.
            ret = (T) getParentFragment();
        } catch (ClassCastException e) {
            MyLog.e(TAG, "getInterface, getParentFragment ClassCastException : " + e);
        }
        if (ret == null) { // Not found
            try {
                ret = (T) getActivity();
            } catch (ClassCastException e) {
                MyLog.e(TAG, "getInterface, getActivity ClassCastException : " + e);
            }
        }
        return ret;
    }

    /**
     * Yields an empty string rather than throwing when the lookup fails, for example when the
     * fragment is detached.
     */
    protected final String obtainString(int resId) {
        String ret = "";
        try {
            ret = getString(resId);
        } catch (Throwable ignore) {

        }
        return ret;
    }

    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        } else {
            // Fallback when the platform dimension is absent: 25 dp in pixels, e.g. 75 px at
            // density 3.
            result = (int) (25 * getResources().getDisplayMetrics().density);
        }
        return result;
    }
}
