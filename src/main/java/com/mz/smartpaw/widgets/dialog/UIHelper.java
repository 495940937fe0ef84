/*
 * Static helpers for fragment transactions and DialogFragment show and dismiss, where most
 * failures are logged and reported through a boolean instead of thrown. showDialogSafely first
 * dismisses any other dialog registered under the same tag, so that each tag maps to at most one
 * shown dialog.
 */
package com.mz.smartpaw.widgets.dialog;

import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;

import com.mz.smartpaw.utils.MyLog;

/**
 * UI的工具类.
 */
public final class UIHelper {

	private static final String TAG = "UIHelper";

	public static void addFragmentToStack(FragmentManager fragmentManager,
			Fragment fragment, int containerViewId, String name, int transit) {
		// Only add to stack when the fragment is not added to any activity
		if (!fragment.isAdded()) {
			final FragmentTransaction ft = fragmentManager.beginTransaction();
			// replace removes whatever fragments the container holds before adding this one; the
			// back-stack entry lets the back key undo the change.
			ft.replace(containerViewId, fragment);
			ft.setTransition(transit);
			ft.addToBackStack(name);
			ft.commit();
		}
	}

	public static Fragment newFragment(final Class<? extends Fragment> clz,
			final Bundle args) {
		Fragment ret = null;
		try {
			// Needs an accessible no-argument constructor; instantiation or access failures return
			// null, so callers must check.
			ret = clz.newInstance();
			ret.setArguments(args);
		} catch (final InstantiationException e) {
			e.printStackTrace();
		} catch (final IllegalAccessException e) {
			e.printStackTrace();
		}
		return ret;
	}


	/**
	 * 通过 FragmentManager 显示 DialogFragment
	 * 避免因为对话框对象的状态使系统崩溃。
	 *
	 * @return 显示成功之后返回true，否则 false
	 */
	public static boolean showDialogSafely(DialogFragment df, FragmentManager fm, String tag) {
		boolean ret = true;
		try {
			Fragment dialog = fm.findFragmentByTag(tag);
			if (dialog != null && dialog instanceof DialogFragment) {
				// The same instance already registered under the tag counts as success and is not
				// shown twice.
				if (dialog == df) {
					return ret;
				}
				// Any other dialog under this tag is dismissed first; if that dismissal fails it
				// is only logged and the new dialog is shown anyway.
				dismissDialogSafely((DialogFragment) dialog);
			}
			// show commits a transaction, which can throw, for example after state is saved; that
			// is caught below and returns false.
			df.show(fm, tag);
		} catch (Throwable th) {
			MyLog.d(TAG, Log.getStackTraceString(th));
			ret = false;
		}
		return ret;
	}

	/**
	 * 关闭DialogFragment
	 *
	 * @return 关闭时未出错返回true，否则 false
	 */
	public static boolean dismissDialogSafely(DialogFragment df) {
		boolean ret = true;
		// A null dialog is treated as already closed and returns true.
		if (df != null) {
			try {
				//调用这个方法时 避免因为对话框视图的状态(如：防止Activity destroyed after onSaveInstanceState)导致的崩溃。
				df.dismissAllowingStateLoss();
			} catch (Throwable e) {
				MyLog.d(TAG, Log.getStackTraceString(e));
				ret = false;
			}
		}
		return ret;
	}


	public static void dismissSpecificDialog(FragmentManager fm, String dialogFragmentTag) {
		try {
			// Does nothing when no fragment has the tag or when it is not a DialogFragment.
			Fragment dialog = fm.findFragmentByTag(dialogFragmentTag);
			if (dialog != null && dialog instanceof DialogFragment) {
				dismissDialogSafely((DialogFragment) dialog);
			}
		} catch (Throwable e) {
			MyLog.d(TAG, Log.getStackTraceString(e));
		}

	}
}
