/*
 * Builds and shows the app's modal dialogs, each from a single static call. Confirm dialogs go
 * through the CustomDialog and TaskPublishDialog builders. The other dialogs inflate a layout,
 * wrap it in a plain Dialog, wire its buttons, and size, center and animate the window before
 * showing it. Every method builds and shows a new dialog on each call and keeps no state between
 * calls; the login and authorization helpers read the saved uid and config through
 * SharedPreferencesUtil. Button handlers dismiss their dialog before running the caller's
 * listener, so that listener may open another dialog or screen.
 */
package com.mz.smartpaw.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalsatix.activity.LoginMainActivity;
import com.jalsatix.activity.WebViewActivity;
import com.jalsatix.bean.ConfigMode;
import com.jalsatix.bean.UpgradeMemberModel;
import com.mz.smartpaw.R;
import com.mz.smartpaw.widgets.CustomDialog.Builder;
import com.mz.smartpaw.widgets.TaskPublishDialog;

public class DialogUtils {

	/**
	 * Uses the system_alert_well string as the positive button label and passes everything else to
	 * the four-argument overload.
	 */
	public static void showConfirmDialog(Activity activity, String content, OnClickListener okClickListener) {
		showConfirmDialog(activity,content,R.string.system_alert_well,okClickListener);
	}
	/**
	 * Same two-button layout as the other confirm dialogs, but the positive button is labelled
	 * system_alert_ok. The cancel button's handler is empty, so the caller's listener runs only
	 * when the positive button is pressed.
	 */
	public static void showConfirmDialog1(Activity activity, String content, final OnClickListener okClickListener) {

		Builder builder = new Builder(activity);
		builder.setTitle(R.string.system_prompt_tip);
		builder.setMessage(content);
		builder.setNegativeButton(R.string.system_alert_cancel,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton(R.string.system_alert_ok, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				okClickListener.onClick(dialog,which);
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Lets the caller choose the positive button's label by string resource id; the title is
	 * always system_prompt_tip.
	 */
	public static void showConfirmDialog(Activity activity, String content,int resPosiStringId, final OnClickListener okClickListener) {

		Builder builder = new Builder(activity);
		builder.setTitle(R.string.system_prompt_tip);
		builder.setMessage(content);
		builder.setNegativeButton(R.string.system_alert_cancel,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton(resPosiStringId, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				okClickListener.onClick(dialog,which);
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Takes a plain title string instead of the fixed prompt title. When the first argument is an
	 * Activity, Java binds the call here rather than to the Context overload below, because
	 * Activity is the more specific type; both overloads build the same dialog.
	 */
	public static void showConfirmDialog(Activity activity, String title,String content, final OnClickListener okClickListener) {

		Builder builder = new Builder(activity);
		builder.setTitle(title);
		builder.setMessage(content);
		builder.setNegativeButton(R.string.system_alert_cancel,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton(R.string.system_alert_well, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				okClickListener.onClick(dialog, which);
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Builds the dialog exactly as the title/content overload does, then returns the builder after
	 * show() instead of returning nothing.
	 */
	public static Builder showConfirmDialog2(Activity activity, String title,String content, final OnClickListener okClickListener) {

		Builder builder = new Builder(activity);
		builder.setTitle(title);
		builder.setMessage(content);
		builder.setNegativeButton(R.string.system_alert_cancel,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton(R.string.system_alert_well, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				okClickListener.onClick(dialog, which);
			}
		});
		builder.create();
		builder.show();
		return builder;
	}
	
	/**
	 * Accepts any Context, so callers that hold no Activity can still reach the same title,
	 * content and two-button layout.
	 */
	public static void showConfirmDialog(Context context, String title,String content, final OnClickListener okClickListener) {

		Builder builder = new Builder(context);
		builder.setTitle(title);
		builder.setMessage(content);
		builder.setNegativeButton(R.string.system_alert_cancel,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.setPositiveButton(R.string.system_alert_well, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				okClickListener.onClick(dialog, which);
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Both button labels come from the caller as strings, and either listener may be null.
	 */
	public static void showTaskConfirmDialog(Activity activity, String title,String content, String leftBtnText, String rightBtnText, final OnClickListener cancleClickListener,final OnClickListener okClickListener){
		TaskPublishDialog.Builder builder = new TaskPublishDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(content);
		builder.setNegativeButton(leftBtnText,new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The null check lets a caller omit either listener.
				if(cancleClickListener!=null){
					cancleClickListener.onClick(dialog, which);
				}
			}
		});
		builder.setPositiveButton(rightBtnText, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(okClickListener!=null){
					okClickListener.onClick(dialog, which);
				}
			}
		});
		builder.create();
		builder.show();
	}

	/**
	 * Has only a positive button, so the caller's listener is the only action offered besides any
	 * default dismissal the builder provides.
	 */
	public static void showElectricityConfirmDialog(Activity activity, String content, final OnClickListener okClickListener) {
		Builder builder = new Builder(activity);
		builder.setTitle(R.string.system_prompt_tip);
		builder.setMessage(content);
		builder.setPositiveButton(R.string.system_alert_well, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				okClickListener.onClick(dialog,which);
			}
		});
		builder.create();
		builder.show();
	}
	
	/**
	 * 显示多功能DialogView--自定义
	 * 
	 * @param activity
	 * @param view
	 * @param gravity
	 * @param aniamtion
	 */
	public static Dialog showDialog(Activity activity, View view, int gravity, int aniamtion) {
		
		// Theme id 0 makes the Dialog resolve the default dialog theme from the activity's theme,
		// rather than using one of the app's custom styles.
		Dialog dialog = new Dialog(activity, 0);
		dialog.setContentView(view);
		android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		view.setLayoutParams(layoutParams);
		
		dialog.getWindow().setGravity(gravity);
		// Only -1 applies popupAnimation; any other value leaves the window's default animation.
		// For example, the three-argument overload passes -1 and so always animates.
		if (aniamtion == -1) {
			dialog.getWindow().setWindowAnimations(R.style.popupAnimation);
		}
		
		dialog.show();
		// Width and height are read from the window and overwritten after show(), which stretches
		// the dialog across the screen while its height follows the content.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		return dialog;
	}
	/**
	 * Always passes -1, so dialogs made through this overload use popupAnimation.
	 */
	public static Dialog showDialog(Activity activity, View view, int gravity) {
		
		return showDialog(activity, view, gravity,-1);
	}

	/**
	 * 显示等待对话框
	 *
	 * @param activity
	 * @param title
	 * @param msg
	 * @return
	 */
	public static AlertDialog showProgress(Activity activity, String title, String msg) {
		// The dialog is created through the builder with the AlertDialog style, so the title and
		// message set here belong to the standard AlertDialog view.
		AlertDialog pDialog = new AlertDialog.Builder(activity, R.style.AlertDialog).create();
		pDialog.setTitle(title);
		pDialog.setMessage(msg);
		// Touching outside does not close the dialog; the back key still can, because cancelable
		// is left at its default.
		pDialog.setCanceledOnTouchOutside(false);
		pDialog.show();
		/**
		 * 注意此处要放在show之后 否则会报异常
		 */
		Window window = pDialog.getWindow();
		// Replacing the window content swaps the standard title and message view for the
		// progress_dialog layout, which fills the whole window.
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		window.setContentView(R.layout.progress_dialog);
		return pDialog;
	}

	/**
	 * 显示Loading对话框
	 * 
	 * @param activity
	 * @param msg
	 *            提示文字
	 * @return
	 */
	public static Dialog showLoading(Activity activity, String msg) {
		// Defaults to cancelable by the back key and no cancel listener.
		return showLoading(activity, msg, true, null);

	}
	/**
	 * 显示Loading对话框
	 *
	 * @param activity
	 * @param msg
	 *            提示文字
	 * @param cancelable
	 * @return
	 */
	public static Dialog showLoading(Activity activity, String msg, boolean cancelable) {
		return showLoading(activity, msg, cancelable, null);

	}
	
	/**
	 * 显示Loading对话框
	 * 
	 * @param activity
	 * @param msg
	 *            提示文字
	 * @param cancelable
	 * @param cancelListener
	 * @return
	 */
	public static Dialog showLoading(Activity activity, String msg, boolean cancelable, OnCancelListener cancelListener) {
		// Only the view with id dialog_loading_view is handed to the dialog as its content; its
		// tip text is changed only when msg is non-null, otherwise the layout's own text stays.
		View v = activity.getLayoutInflater().inflate(R.layout.dialog_loading, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
		if (msg != null) {
			TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
			tipTextView.setText(msg);
		}
		// 创建自定义样式dialog
		Dialog loadingDialog = new Dialog(activity, R.style.loading_dialog);
		// cancelable controls the back key alone, because outside taps are always disabled on the
		// next line.
		loadingDialog.setCancelable(cancelable);
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		Window window = loadingDialog.getWindow();
		// Full width and content height, centered, so the loading view spans the screen
		// horizontally whatever its layout width.
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.MATCH_PARENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);
		// A listener is attached only when one is given. It fires on a back-key cancel, not when
		// the caller dismisses the dialog itself.
		if (cancelListener != null) {
			loadingDialog.setOnCancelListener(cancelListener);
		}
		loadingDialog.show();
		return loadingDialog;
	}

    /**
     * 显示Loading对话框
     *
     * @param activity
     * @param msg
     *            提示文字
     * @return
     */
    public static Dialog Loading(Activity activity, String msg) {
        // Same steps as showLoading, but with the dialog_led_loading layout and MyDialogStyle
        // theme, always cancelable by back key and with no cancel listener.
        View v =  LayoutInflater.from(activity).inflate(R.layout.dialog_led_loading, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_loading_view);
        if (msg != null) {
            TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
            tipTextView.setText(msg);
        }
        // 创建自定义样式dialog
        Dialog loadingDialog = new Dialog(activity, R.style.MyDialogStyle);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.PopWindowAnimStyle);
        loadingDialog.show();
        return loadingDialog;
    }

	/**
	 * 显示OTA更新对话框
	 *
	 * @param activity
	 * @param buttonText
	 * @param content
	 *            提示文字
	 * @param offClick
	 * @param contentClick
	 * @return
	 */
	public static Dialog showOtaUpdateDialog(Activity activity,String buttonText, String content, final View.OnClickListener offClick, final View.OnClickListener contentClick) {
		// The close image and the main button each dismiss the dialog first and then run their
		// optional listener, so a caller can react to either choice.
		View v = LayoutInflater.from(activity).inflate(R.layout.popup_otaupdate_dialog, null);
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.ota_update_rel);
		ImageView imag_off = (ImageView) layout.findViewById(R.id.imag_off);
		Button button = (Button)layout.findViewById(R.id.button);
		TextView tv_content = (TextView)layout.findViewById(R.id.textView);
		// An empty or null buttonText keeps the label from the layout.
		if (!TextUtils.isEmpty(buttonText)) {
			button.setText(buttonText);
		}
		if (!TextUtils.isEmpty(content)) {
			// On API 24 and later the flag form of fromHtml is used; older systems only offer the
			// one-argument form. Either way the content is shown as styled HTML, not raw tags.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
				tv_content.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
			}else{
				tv_content.setText(Html.fromHtml(content));
			}
		}
		// Back key closes the dialog; outside taps do not. The close image is the visible way out.
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		imag_off.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(offClick!=null){
					offClick.onClick(v);
				}
			}
		});

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(contentClick!=null){
					contentClick.onClick(v);
				}
			}
		});
		// Unlike the loading dialogs, width and height both wrap content, so the popup keeps the
		// size of its layout and sits in the middle of the screen.
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);

		dialog.show();
		return dialog;
	}

	/**
	 * 显示搜索对话框
	 *
	 * @param activity
	 * @param conntent
	 *            提示文字
	 * @param cancleClick
	 * @param sousuoClick
	 * @return
	 */
	public static Dialog showSouSuoDialog(Activity activity, String conntent,final View.OnClickListener cancleClick, final View.OnClickListener sousuoClick) {
		// Two clickable areas, cancel on the left and search on the right, each dismiss the dialog
		// and then run their optional listener.
		View v = LayoutInflater.from(activity).inflate(R.layout.popup_sousuo_dialog, null);
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.sousuo_rel);
		LinearLayout leftcancle = (LinearLayout) layout.findViewById(R.id.cancle_ll);
		LinearLayout rightsousuo = (LinearLayout) layout.findViewById(R.id.sousuo_ll);
		TextView contentTxt = (TextView) v.findViewById(R.id.content);
		// The text is set without an empty check, so a null or empty string clears whatever text
		// the layout had.
		contentTxt.setText(conntent);
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		leftcancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(cancleClick!=null){
					cancleClick.onClick(v);
				}
			}
		});

		rightsousuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(sousuoClick!=null){
					sousuoClick.onClick(v);
				}
			}
		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);

		dialog.show();
		return dialog;
	}

	/**
	 * 显示登录或者淘宝授权对话框
	 *
	 * @param context
	 * @return 是否跳转登录或显示了授权对话框
	 */
	public static boolean showLoginOrTaobaoAuth(final Context context) {
		// Returns true when it acted, either by starting login or by showing the authorization
		// dialog, and false when the user is logged in and already authorized. For example, uid 0
		// gives true with the login screen; uid 5 with an empty special_id gives true with the
		// dialog.
		boolean showdailog = false;
		final int uid = SharedPreferencesUtil.getUid(context);
		// A saved uid of 0 means no logged-in user, so the login activity is started and no
		// authorization check runs.
		if(uid==0){
			Intent intent = new Intent(context.getApplicationContext(), LoginMainActivity.class);
			context.startActivity(intent);
			return true;
		}else {
			ConfigMode configMode = SharedPreferencesUtil.getConfig(context);
			// Authorization counts as done only when both relation_id and special_id are
			// non-empty; one empty field is enough to show the dialog.
			boolean isTaobaoAuth = !TextUtils.isEmpty(configMode.relation_id) && !TextUtils.isEmpty(configMode.special_id) ? true : false;
			if (!isTaobaoAuth) {
				{
					// Set before the dialog is built, so the method reports true even if nothing
					// below shows the dialog.
					showdailog = true;
					View v = LayoutInflater.from(context).inflate(R.layout.popup_taobaoauth_dialog, null);
					RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.taobaoauth_rel);
					ImageView cancle_img = (ImageView) layout.findViewById(R.id.cancle_img);
					Button taobao_auth = (Button) v.findViewById(R.id.taobao_auth);
					// Built on the passed Context, not on an Activity, so its theme and window
					// come from whatever context the caller supplies.
					final Dialog dialog = new Dialog(context, R.style.MyDialogStyle);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(false);
					dialog.setContentView(v, new LinearLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
					cancle_img.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
					// 跳转授权界面
					taobao_auth.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							// The URL is built at click time from configMode, read when the method
							// ran, using its appkey as client_id and the captured uid as the state
							// value, so the result can be tied back to this user.
							String url="http://oauth.m.taobao.com/authorize?response_type=code&client_id="+configMode.appkey+"&redirect_uri=https://app.vendor.example/index/taobaoAuth/saveScPublisherInfo&state="+uid+"&view=web";
							//开启网页
							Intent intent = new Intent(context, WebViewActivity.class);
							intent.putExtra("title", "淘宝账户授权");
							intent.putExtra("url", url);
							context.startActivity(intent);
						}
					});
					Window window = dialog.getWindow();
					WindowManager.LayoutParams lp = window.getAttributes();
					lp.width = LayoutParams.WRAP_CONTENT;
					lp.height = LayoutParams.WRAP_CONTENT;
					window.setGravity(Gravity.CENTER);
					window.setAttributes(lp);
					window.setWindowAnimations(R.style.PopWindowAnimStyle);
					dialog.show();
				}
			}
		}
		// False here means the user was logged in and both ids were present, so nothing was shown.
		return showdailog;
	}


	/**
	 * Returns null and shows nothing when no config is saved or no user is logged in, so callers
	 * must check the result before using it.
	 */
	public static Dialog showAuthFailDialog(final Context context, final View.OnClickListener okClick) {
		Dialog dialog = null;
		ConfigMode configMode = SharedPreferencesUtil.getConfig(context);
		final int uid = SharedPreferencesUtil.getUid(context);
		if(configMode!=null && uid!=0) {
			View v = LayoutInflater.from(context).inflate(R.layout.popup_taobaoauth_fail_dialog, null);
			RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.taobaoauth_rel);
			ImageView cancle_img = (ImageView) layout.findViewById(R.id.cancle_img);
			Button taobao_auth = (Button) v.findViewById(R.id.taobao_auth);
			dialog = new Dialog(context, R.style.MyDialogStyle);
			// A final copy is needed because dialog is reassigned from null and so cannot be
			// captured by the anonymous listeners; the handlers dismiss through this copy.
			final Dialog finalDialog = dialog;
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(v, new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			cancle_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finalDialog.dismiss();
				}
			});
			// The action button dismisses the dialog and then runs okClick if one is given; the
			// close image only dismisses.
			taobao_auth.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finalDialog.dismiss();
					if(okClick!=null){
						okClick.onClick(v);
					}
				}
			});
			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = LayoutParams.WRAP_CONTENT;
			lp.height = LayoutParams.WRAP_CONTENT;
			window.setGravity(Gravity.CENTER);
			window.setAttributes(lp);
			window.setWindowAnimations(R.style.PopWindowAnimStyle);
			dialog.show();

		}
		return dialog;
	}

	/**
	 * Reuses the failure dialog's layout and guard, returning null under the same conditions, but
	 * replaces the text of textView5 with the caller's content.
	 */
	public static Dialog showAuthInfoDialog(final Context context, String content, final View.OnClickListener okClick) {
		Dialog dialog = null;
		ConfigMode configMode = SharedPreferencesUtil.getConfig(context);
		final int uid = SharedPreferencesUtil.getUid(context);
		if(configMode!=null && uid!=0) {
			View v = LayoutInflater.from(context).inflate(R.layout.popup_taobaoauth_fail_dialog, null);
			RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.taobaoauth_rel);
			ImageView cancle_img = (ImageView) layout.findViewById(R.id.cancle_img);
			Button taobao_auth = (Button) v.findViewById(R.id.taobao_auth);
			TextView tv_content = (TextView)v.findViewById(R.id.textView5);
			// The text is set without an empty check, so a null content clears the layout's
			// default text.
			tv_content.setText(content);
			dialog = new Dialog(context, R.style.MyDialogStyle);
			final Dialog finalDialog = dialog;
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.setContentView(v, new LinearLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			cancle_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finalDialog.dismiss();
				}
			});
			taobao_auth.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finalDialog.dismiss();
					if(okClick!=null){
						okClick.onClick(v);
					}
				}
			});
			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();
			lp.width = LayoutParams.WRAP_CONTENT;
			lp.height = LayoutParams.WRAP_CONTENT;
			window.setGravity(Gravity.CENTER);
			window.setAttributes(lp);
			window.setWindowAnimations(R.style.PopWindowAnimStyle);
			dialog.show();

		}
		return dialog;
	}
	/**
	 * 创建用户升级授权对话框
	 *
	 * @param activity
	 * @param memberModel
	 * @param okClick
	 * @return
	 */
	public static Dialog showUpradeUserDialog(Activity activity, UpgradeMemberModel memberModel,final View.OnClickListener okClick) {
		// Uses a fixed layout with an ok button and a cancel label; nothing from memberModel
		// reaches the view, so the dialog looks the same as the two-argument overload.
		View v = LayoutInflater.from(activity).inflate(R.layout.popup_upgrade_user_dialog, null);
		Button ok = (Button) v.findViewById(R.id.ok);
		TextView cancle = (TextView) v.findViewById(R.id.cancle);
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// ok dismisses and then runs okClick if present; cancel only dismisses.
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(okClick!=null){
					okClick.onClick(v);
				}
			}
		});

		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);
		dialog.show();
		return dialog;
	}

	/**
	 * 创建用户升级授权对话框
	 *
	 * @param activity
	 * @param okClick
	 * @return
	 */
	public static Dialog showUpradeUserDialog(Activity activity, final View.OnClickListener okClick) {
		// Builds the same upgrade dialog as the overload above, from the same layout and with the
		// same buttons.
		View v = LayoutInflater.from(activity).inflate(R.layout.popup_upgrade_user_dialog, null);
		Button ok = (Button) v.findViewById(R.id.ok);
		TextView cancle = (TextView) v.findViewById(R.id.cancle);
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(okClick!=null){
					okClick.onClick(v);
				}
			}
		});

		cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);

		dialog.show();
		return dialog;
	}

	/**
	 * 创建用户升级授权对话框
	 *
	 * @param activity
	 * @param content
	 *            提示文字
	 * @param okClick
	 * @return
	 */
	public static Dialog showUpradeUserDialog(Activity activity,final String content, final View.OnClickListener okClick) {
		// Uses the second upgrade layout, which has only an ok button, so closing otherwise relies
		// on the back key because outside taps are disabled.
		View v = LayoutInflater.from(activity).inflate(R.layout.popup_upgrade_user_dialog_2, null);
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.rel);
		TextView tv = (TextView)v.findViewById(R.id.content);
		// Empty or null content keeps the layout's default text.
		if(!TextUtils.isEmpty(content)){
			tv.setText(content);
		}
		Button ok = (Button) v.findViewById(R.id.ok);
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(okClick!=null){
					okClick.onClick(v);
				}
			}
		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);

		dialog.show();
		return dialog;
	}

	/**
	 * 显示微信分享显示多金额对话框
	 *
	 * @param activity
	 * @param offClick
	 * @param contentClick
	 * @return
	 */
	public static Dialog showWechatShareMultipleDialog(Activity activity, final View.OnClickListener offClick, final View.OnClickListener contentClick) {
		// Follows the same close-image and button pattern as the update dialog, on its own layout
		// that reuses the ota_update_rel, imag_off and button ids, and sets no text from code.
		View v = LayoutInflater.from(activity).inflate(R.layout.popup_wechatsharemultiple_dialog, null);
		RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.ota_update_rel);
		ImageView imag_off = (ImageView) layout.findViewById(R.id.imag_off);
		Button button = (Button)layout.findViewById(R.id.button);
		final Dialog dialog = new Dialog(activity, R.style.MyDialogStyle);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(v, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		imag_off.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(offClick!=null){
					offClick.onClick(v);
				}
			}
		});

		// The button dismisses the dialog before running contentClick, so contentClick can start
		// another screen or dialog.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(contentClick!=null){
					contentClick.onClick(v);
				}
			}
		});
		Window window = dialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = LayoutParams.WRAP_CONTENT;
		lp.height = LayoutParams.WRAP_CONTENT;
		window.setGravity(Gravity.CENTER);
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.PopWindowAnimStyle);

		dialog.show();
		return dialog;
	}
}
