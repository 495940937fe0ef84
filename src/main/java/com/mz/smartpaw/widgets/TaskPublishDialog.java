/*
 * Provides a dialog with a custom layout. The static Builder collects a title, a message or a
 * content view, and up to two button labels with their listeners. create() inflates
 * taskpublish_dialog and configures a new AlertDialog, and show() displays it. create() must run
 * before show(); otherwise show() returns without doing anything. create() returns a plain
 * AlertDialog built with the AlertDialog3 style, and the Builder never calls the TaskPublishDialog
 * constructors.
 */
package com.mz.smartpaw.widgets;

import android.annotation.SuppressLint;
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
 * 自定义对话框风格
 */

public class TaskPublishDialog extends AlertDialog {

    public TaskPublishDialog(Context context, int theme) {
        super(context, theme);
    }

    public TaskPublishDialog(Context context) {
        super(context);
    }

    /**
     * Builder whose setters return this for chaining. Values set after create() do not change a
     * dialog that has already been built.
     */
    public static class Builder {
        private Context context;
        /**
         * Set by create(). Read by show() and by the button click wrappers, which pass it to the
         * listeners and then dismiss it.
         */
        private AlertDialog dialog;
        private String message;
        private String title;
        private String positiveButtonText;
        private String negativeButtonText;
        private View contentView;
        /**
         * Inflated content, built by create() and attached to the window only in show().
         */
        private View layout;

        private DialogInterface.OnClickListener positiveButtonClickListener, negativeButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Resource-id overloads resolve the text immediately through context.getText and store it
         * as a String.
         */
        public Builder setMessage(int message) {
            this.message = (String) context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = (String) context
                    .getText(positiveButtonText);
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setPositiveButton(String positiveButtonText,
                                         OnClickListener listener) {
            this.positiveButtonText = positiveButtonText;
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = (String) context
                    .getText(negativeButtonText);
            this.negativeButtonClickListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeButtonText,
                                         OnClickListener listener) {
            this.negativeButtonText = negativeButtonText;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * Each call builds a fresh dialog and layout, replacing any built by an earlier call.
         */
        @SuppressLint("InflateParams")
        public AlertDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new AlertDialog.Builder(context, R.style.AlertDialog3).create();
            // Requested once here, before the window has content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Touches outside the dialog are ignored; the back key keeps the dialog's default
            // cancel behaviour.
            dialog.setCanceledOnTouchOutside(false);
            layout = inflater.inflate(R.layout.taskpublish_dialog, null);

            // A button with text but no listener keeps its text but gets no click handler, so
            // tapping it does not dismiss the dialog. A button without text is hidden, and the
            // other button takes the bottom selector background. When neither button has text,
            // both are hidden.
            if (positiveButtonText != null) {
                ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveButtonText);

                if (positiveButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The listener runs before dismiss and receives the dialog and
                            // BUTTON_POSITIVE; the negative wrapper does the same with
                            // BUTTON_NEGATIVE.
                            positiveButtonClickListener.onClick(dialog, AlertDialog.BUTTON_POSITIVE);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                layout.findViewById(R.id.negativeButton).setBackgroundResource(R.drawable.alert_dialog_activity_bottom_selector);
            }

            if (negativeButtonText != null) {
                ((Button) layout.findViewById(R.id.negativeButton)).setText(negativeButtonText);

                if (negativeButtonClickListener != null) {
                    ((Button) layout.findViewById(R.id.negativeButton)).setOnClickListener(
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog, AlertDialog.BUTTON_NEGATIVE);
                                    dialog.dismiss();
                                }
                            });
                }

            } else {
                layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                layout.findViewById(R.id.positiveButton).setBackgroundResource(R.drawable.alert_dialog_activity_bottom_selector);
            }

            // A message takes precedence over contentView: the custom view is added only when no
            // message is set. It then replaces every child of the content container and is sized
            // WRAP_CONTENT in both directions.
            if (message != null) {
                TextView txtmsg = (TextView) layout.findViewById(R.id.message);
                txtmsg.setText(message);
            } else if (contentView != null) {
                ((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.content)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // A null or empty title hides the title view. A message is set whenever it is
            // non-null, even if it is empty.
            if (!TextUtils.isEmpty(title)) {
                TextView txtTitle = (TextView) layout.findViewById(R.id.title);
                txtTitle.setText(title);

            } else {
                layout.findViewById(R.id.title).setVisibility(View.GONE);
            }

            return dialog;
        }

        /**
         * Does nothing until create() has run.
         */
        public void show() {
            if (dialog == null || layout == null) {
                return;
            }
            // A transparent window background means only the inflated layout's own drawing is
            // visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show();
            // The layout is set after show() so that it replaces the content AlertDialog installs
            // when it is first shown.
            dialog.setContentView(layout);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Window width is fixed at 250dp converted to pixels and applied after showing; height
            // keeps the window's current value.
            lp.width = DensityUtil.dp2px(250);
            dialog.getWindow().setAttributes(lp);

        }

    }

}
