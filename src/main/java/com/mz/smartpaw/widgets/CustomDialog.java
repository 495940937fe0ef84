/*
 * Builds a message dialog with two buttons from a custom layout. A caller sets texts, listeners
 * and an optional content view on Builder. It then calls create(), which builds a plain
 * AlertDialog in the AlertDialog3 style and fills an inflated custom_dialog layout. Finally it
 * calls show(), which applies window settings and installs that layout. show() does nothing until
 * create() has run, because it checks the dialog and layout fields that only create() assigns.
 * Builder never creates a CustomDialog; the outer constructors only forward to AlertDialog.
 */
package com.mz.smartpaw.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 描述：自定义对话框
 */

public class CustomDialog  extends AlertDialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Collects the settings in fields and keeps the dialog and layout that create() built, so that
     * show() and dismiss() act on that instance. A null button text hides that button. A null
     * listener leaves the button visible, but this code attaches no click handler to it.
     */
    public static class Builder {
        private Context context;
        private String positiveButtonText;
        private String negativeButtonText;
        private String message;
        private String title;
        private View layout;
        /**
         * Assigned by create() and read by show(), dismiss() and the button handlers; null until
         * create() runs.
         */
        private AlertDialog dialog;
        private DialogInterface.OnClickListener positiveButtonClickListener;
        private DialogInterface.OnClickListener negativeButtonClickListener;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set the Dialog message from String
         *
         * @param message
         * @return
         */
        public CustomDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         *
         * @param message
         * @return
         */
        public CustomDialog.Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * Set the Dialog title from resource
         *
         * @param title
         * @return
         */
        public CustomDialog.Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * Set the Dialog title from String
         *
         * @param title
         * @return
         */
        public CustomDialog.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set a custom content view for the Dialog.
         * If a message is set, the contentView is not
         * added to the Dialog...
         *
         * @param v
         * @return
         */
        public CustomDialog.Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        /**
         * Set the positive button text and it's listener
         *
         * @param positiveButtonText
         * @param listener
         * @return
         */
        public CustomDialog.Builder setPositiveButton(int positiveButtonText,
                                                      android.content.DialogInterface.OnClickListener listener) {
            // The resource is resolved here, so the text is fixed when this setter is called, not
            // when create() runs.
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public CustomDialog.Builder setPositiveButton(String text,
                                                      android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonText = text;
            this.positiveButtonClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         *
         * @param negativeButtonText
         * @param listener
         * @return
         */
        public CustomDialog.Builder setNegativeButton(int negativeButtonText,
                                                      android.content.DialogInterface.OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public CustomDialog.Builder setNegativeButton(String text,
                                                      android.content.DialogInterface.OnClickListener listener) {
            this.negativeButtonText = text;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Create the custom dialog
         */
        @SuppressWarnings("deprecation")
        public AlertDialog create() {
            // Each call makes a new AlertDialog and a new layout and overwrites both fields, so
            // show() and dismiss() act on the latest result. Buttons, message and title are
            // applied to the layout only; the dialog receives the layout only when show() calls
            // setContentView.
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            dialog = new AlertDialog.Builder(context,
                    R.style.AlertDialog3).create();

            // Only touches outside the window are stopped from cancelling; setCancelable is not
            // called, so the back key still cancels.
            dialog.setCanceledOnTouchOutside(false);
            layout = inflater.inflate(R.layout.custom_dialog, null);
            // set the confirm button
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton))
                        .setText(positiveButtonText);
                // Without a listener the button keeps its text but gets no handler here, so a tap
                // does not dismiss the dialog.
                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // The listener receives the AlertDialog and BUTTON_POSITIVE,
                                    // and the dialog is dismissed after the listener returns.
                                    positiveButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                //  if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.positiveButton).setVisibility(
                        View.GONE);
                // With the positive button gone, the negative button takes the bottom selector
                // background. If both texts are null, both buttons end up hidden.
                layout.findViewById(R.id.negativeButton).setBackgroundResource(R.drawable.alert_dialog_activity_bottom_selector);
            }
            // set the cancel button
            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton))
                        .setText(negativeButtonText);
                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.negativeButton).setVisibility(
                        View.GONE);
                // This mirrors the positive case: a lone positive button takes the bottom selector
                // background.
                layout.findViewById(R.id.positiveButton).setBackgroundResource(R.drawable.alert_dialog_activity_bottom_selector);
            }
            // set the content message
            if (message != null) {
                // A non-null message takes precedence, so even an empty string suppresses
                // contentView. When message is null and contentView is set, contentView replaces
                // the content container's children at wrap-content size.
                TextView txtmsg = ((TextView) layout.findViewById(R.id.message));
                txtmsg.setText(message);
            } else if (contentView != null) {
                // if no message set
                // add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.content))
                        .removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // isEmpty treats null and "" alike, so the title view is GONE in both cases; the
            // message, by contrast, is checked only for null.
            if (!TextUtils.isEmpty(title)) {
                TextView txtTitle = ((TextView) layout.findViewById(R.id.title));
                txtTitle.setText(title);
            } else {
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            }
            // The returned dialog does not contain the layout yet; only this Builder's show()
            // installs it and sets the width.
            return dialog;
        }

        public void show() {
            if ((dialog != null) && (layout != null)) {
                // This must precede show(), because AlertDialog installs its own content when it
                // is first shown.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                // The transparent window background leaves the inflated layout's own drawables as
                // the visible shape.
                dialog.getWindow().setBackgroundDrawableResource(
                        android.R.color.transparent);

                dialog.show();
                // Setting content after show() replaces what AlertDialog installed, leaving only
                // the custom layout.
                dialog.setContentView(layout);
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // The width is fixed at 250 dp converted to pixels, and the height keeps its
                // existing value. Writing the attributes after show() applies them to the window
                // already on screen.
                lp.width = DensityUtil.dp2px( 250);//设置宽度
                dialog.getWindow().setAttributes(lp);
            }
        }

        /**
         * Does nothing before create() has run.
         */
        public void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
