/*
 * Base activity that builds each screen's view tree around the subclass layout, with an optional
 * TitleBar above or over it. It also gives subclasses shared helpers for loading and progress
 * dialogs, Handler messages, navigation and confirm dialogs. onCreate keeps a fixed order: router
 * injection, lifecycle callback discovery and their onCreate, the initPageSetting hook, layout
 * assembly, Handler and Resources setup, then the abstract initWidgets and initListens. The
 * objects that ReflectUtils.reflect returns for PageLifecycleCallback are told of create, resume,
 * pause and destroy alongside the activity's own lifecycle. handleMessage, required by
 * Handler.Callback, is not defined here.
 */
package com.mz.smartpaw.struct;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsatix.base.PageLifecycleCallback;
import com.jalsatix.utils.ReflectUtils;
import com.mz.smartpaw.R;
import com.mz.smartpaw.utils.DialogUtils;
import com.mz.smartpaw.utils.statebar.StatusBarUtils;
import com.mz.smartpaw.widgets.TitleBar;
import com.yf.language.lib.LanguageUtil;

import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.FinalActivity;

public abstract class ActivityBase extends FinalActivity implements Handler.Callback, View.OnClickListener {

	/**
	 * A raw list filled once in onCreate. Each element is cast to PageLifecycleCallback when
	 * notified, and a null or empty list skips every notification.
	 */
	private List mPageLifecycleCallbackList;

	/**
	 * Created in onCreate with this activity as its Callback, so the sendMessage helpers may only
	 * be used after onCreate has built it.
	 */
	protected Handler handler;

	/**
	 * 资源
	 */
	protected Resources resources;

	/**
	 * Root that wraps the inflated layout; it is rebuilt whenever onCreate runs with a non-zero
	 * layout id.
	 */
	private ViewGroup mActivityLayout;

	protected AlertDialog pDialog;
	protected TitleBar mTitleBar;
	protected Dialog loadingDialog;

	/** 是否显示Activity最后暂停动画 */
	protected boolean isShowPauseAnim = true;
	/** 是否显示Activity创建动画 */
	protected boolean isShowCreateAnim = true;

	/**
	 * Read once in onCreate after initPageSetting. Subclasses must set this and isTitleBarInLayout
	 * there or in a field initializer for them to take effect.
	 */
	protected boolean isAddTitleBar = true;
	/**titlebar是否在布局中*/
	protected boolean isTitleBarInLayout = false;

    /**
     * Set to this in onCreate; before that, getActivityBaseContext returns null.
     */
    private Context mContext;

    protected Context getActivityBaseContext(){
		return mContext;
	}

	/**
	 * Hook that runs after the lifecycle callbacks get onCreate and before the layout is built,
	 * which makes it the place to set the title bar flags.
	 */
	public void initPageSetting() {

	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Every context lookup in the activity goes through the context that
		// LanguageUtil.wrapContext returns.
		super.attachBaseContext(LanguageUtil.wrapContext(newBase));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ARouter.getInstance().inject(this);
		mPageLifecycleCallbackList = ReflectUtils.reflect(this, PageLifecycleCallback.class);
        mContext = this;
		// Lifecycle callbacks get onCreate before the layout and widgets exist.
		createCallback();
		System.gc();
		initPageSetting();
		if (getLayoutId() != 0) {
			// Inflated with no parent, so the layout params passed to addView below decide its
			// size.
			View content = LayoutInflater.from(this).inflate(getLayoutId(), null);
			if (mActivityLayout != null) {
				mActivityLayout.removeAllViews();
			}
			// Created even when it is not added, so mTitleBar is non-null for subclasses whenever
			// a layout id is given.
			mTitleBar = new TitleBar(this);

			if (isAddTitleBar) {
				// A RelativeLayout with the content filling it and the TitleBar added second, so
				// the bar is drawn over the content.
				if(isTitleBarInLayout){
					mActivityLayout = new RelativeLayout(this);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					mActivityLayout.addView(content, layoutParams);
					mActivityLayout.addView(mTitleBar);
				}else {
					// A vertical stack with the TitleBar first and the content below it at full
					// size.
					mActivityLayout = new LinearLayout(this);
					((LinearLayout) mActivityLayout).setOrientation(LinearLayout.VERTICAL);
					mActivityLayout.addView(mTitleBar);
					LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					mActivityLayout.addView(content, layoutParams);
				}
			} else {
				mActivityLayout = new LinearLayout(this);
				((LinearLayout) mActivityLayout).setOrientation(LinearLayout.VERTICAL);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				mActivityLayout.addView(content, layoutParams);
			}
			StatusBarUtils.setStatusBarLightMode(this, R.color.app_status_bar_color);
			super.setContentView(mActivityLayout);
		}
		// A zero layout id skips all view setup, but the Handler, resources and init methods below
		// still run, so initWidgets must cope with having no content view.
		handler = new Handler(this);
		// 获得资源
		resources = getResources();
		StatusBarUtils.setStatusBarLightMode(this, R.color.app_status_bar_color);
		initWidgets();
		initListens();
	}

	protected void showLoading() {
		showLoading(null);
	}

	protected void showLoading(String msg) {
		showLoading(msg, true, null);
	}

	protected void showLoading(String msg, DialogInterface.OnCancelListener cancelListener) {
		showLoading(msg, true, cancelListener);
	}

	protected void showLoading(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		// Any earlier loading dialog is dismissed first, so this class keeps at most one on
		// screen.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		loadingDialog = DialogUtils.showLoading(this, msg, cancelable, cancelListener);
	}

	protected void hideLoading() {
		if(loadingDialog != null && loadingDialog.isShowing()) {
			// hide keeps the dialog object, which onDestroy later dismisses; onPause calls this so
			// the dialog does not stay up while the activity is paused.
			loadingDialog.hide();
		}
	}

	protected abstract int getLayoutId();

	@Override
	public void onPause() {
		// Callbacks are told of the pause before super runs, the reverse of onResume, where they
		// run after super.
		pauseCallback();
		super.onPause();
		hideLoading();
	}

	@Override
	protected void onDestroy() {
		destroyCallback();
		super.onDestroy();
		// Dismissed and cleared here because hideLoading only hides it.
		if(loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		resumeCallback();
	}

	protected void showProgress(String title, String msg, boolean cancelable) {

			// Each call dismisses any earlier dialog before storing the new one in pDialog.
			hideProgress();
			pDialog = DialogUtils.showProgress(this, title, msg);
			pDialog.setCancelable(cancelable);

	}

	protected void hideProgress() {

		// Dismisses the dialog but keeps the reference, so a later call dismisses the same dialog
		// again.
		if (pDialog != null) {
			pDialog.dismiss();
		}
	}

	protected void showProgress() {
		showProgress("", "", false);
	}

	protected void showProgress(int title, int msg, boolean cancelable) {
		// Resolves the string ids through resources, which onCreate assigns, so this overload
		// needs onCreate to have run.
		showProgress(resources.getString(title), resources.getString(msg), cancelable);
	}




	/**
	 * 根据相应的布局文件中的ID加载控件
	 */
	protected abstract void initWidgets();

	/**
	 * 初始化监听
	 */
	protected abstract void initListens();

	/**
	 * activity离线的监听(一般是网络监听将会在这个函数中实现)
	 */
	protected abstract void offLineListens();

	public void toNextActivity(Class<? extends Activity> act) {
		Intent intent = new Intent(this, act);
		startActivity(intent);

	}


	/**
	 * 发送消息
	 * 
	 * @param what
	 * @return
	 */
	public boolean sendMessage(int what) {
		// Builds a fresh Message with only what set and posts it to handler, whose Callback is
		// this activity. It returns false when the Handler could not queue the message.
		Message msg = new Message();
		msg.what = what;
		return handler.sendMessage(msg);
	}

	/**
	 * 发送消息
	 * 
	 * @param msg
	 */
	public boolean sendMessage(Message msg) {
		return handler.sendMessage(msg);
	}

	public boolean sendMessage(int what, int arg1) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		return handler.sendMessage(msg);
	}

	public boolean sendMessage(int what, int arg1, int arg2) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		return handler.sendMessage(msg);
	}

	public boolean sendMessage(int what, int arg1, int arg2, Object obj) {
		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		msg.arg2 = arg2;
		msg.obj = obj;
		return handler.sendMessage(msg);
	}

	public void toNextActivity(Class<? extends Activity> act, String key, String valus) {
		Intent intent = new Intent(this, act);
		intent.putExtra(key, valus);
		startActivity(intent);
	}

	public void toNextActivity(Class<? extends Activity> act, String key, int valus) {
		Intent intent = new Intent(this, act);
		intent.putExtra(key, valus);
		startActivity(intent);
	}

	public void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

	}

	// 点击除了编辑框和按钮之外的其他地方
	private boolean isShouldHideInput(View v, MotionEvent ev) {
		// Returns true only when v is an EditText and the touch lies outside its window bounds.
		// The comparisons are strict, so a touch exactly on an edge counts as outside. For
		// example, an EditText at left 10 with width 100 has right 110: x 50 is inside and gives
		// false, while x 110 gives true.
		if (v != null && (v instanceof EditText)) {
			int[] location = { 0, 0 };
			v.getLocationInWindow(location);
			int left = location[0],
					top = location[1],
					bottom = top + v.getHeight(),
					right = left + v.getWidth();
			if (ev.getX() > left && ev.getX() < right
					&& ev.getY() > top && ev.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	private void hideSoftInput(IBinder token) {
		// A null token is ignored. HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with
		// SHOW_FORCED.
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}



	public String getCurVersion(Context context) {

		PackageManager manager;

		// Any lookup failure is printed and leaves the empty default, so callers get "" instead of
		// an exception.
		String versionName = "";
		try {
			manager = context.getPackageManager();
			PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
			versionName = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * 按返回键
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key goes to onBackPress; other keys go straight to the parent.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return onBackPress(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 按返回键子类可以复写此函数
	 * 
	 * @param keyCode
	 * @param event
	 * @return
	 */
	protected boolean onBackPress(int keyCode, KeyEvent event) {
		// The default keeps the parent's back handling; an override that returns true consumes the
		// key.
		return super.onKeyDown(keyCode, event);
	}


	protected void showConfirmDialog(DialogInterface.OnClickListener okClickListener){
		DialogUtils.showConfirmDialog(this, getString(R.string.system_btn_delete_sure), okClickListener);
	}

	protected void showConfirmDialog(String title, String content, DialogInterface.OnClickListener okClickListener){
		DialogUtils.showConfirmDialog(this, title, content, okClickListener);
	}

	protected void showConfirmDialog(String content, DialogInterface.OnClickListener okClickListener){
		DialogUtils.showConfirmDialog1(this, content, okClickListener);
	}


	private void createCallback() {
		// Each notifier returns early on a null or empty list and otherwise calls the matching
		// method on every element in list order.
		if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
			return;
		}
		Iterator iterator = mPageLifecycleCallbackList.iterator();
		while (iterator.hasNext()){
			PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
			pageLifecycleCallback.onCreate();
		}
	}

	private void resumeCallback() {
		if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
			return;
		}
		Iterator iterator = mPageLifecycleCallbackList.iterator();
		while (iterator.hasNext()){
			PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
			pageLifecycleCallback.onResume();
		}
	}

	private void pauseCallback() {
		if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
			return;
		}
		Iterator iterator = mPageLifecycleCallbackList.iterator();
		while (iterator.hasNext()){
			PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
			pageLifecycleCallback.onPause();
		}
	}

	private void destroyCallback() {
		if (mPageLifecycleCallbackList == null || mPageLifecycleCallbackList.size() == 0) {
			return;
		}
		Iterator iterator = mPageLifecycleCallbackList.iterator();
		while (iterator.hasNext()){
			PageLifecycleCallback pageLifecycleCallback = (PageLifecycleCallback) iterator.next();
			pageLifecycleCallback.onDestroy();
		}
	}

}
