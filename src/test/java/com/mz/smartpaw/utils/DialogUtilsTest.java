/*
 * Drives DialogUtils' confirm, task-confirm and loading dialogs in a Robolectric activity. Each
 * shown dialog is fetched with ShadowDialog.getLatestDialog and its buttons are clicked by id,
 * while one shared listener records the which value of each click. A second test shows a
 * BaseDialogFragment subclass through UIHelper and dismisses it by tag. It idles the main looper
 * after each step so the fragment transaction has run before the checks.
 */
package com.mz.smartpaw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.mz.smartpaw.R;
import com.mz.smartpaw.widgets.dialog.BaseDialogFragment;
import com.mz.smartpaw.widgets.dialog.UIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** DialogUtils' dialogs show their texts and answer their buttons. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {

    @Test
    public void dialogsShowAndAnswerTheirButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Collects button codes in the order they arrive. Checks consume them with remove(0), so
        // each assertion sees only the newest answer.
        final List<Integer> answers = new ArrayList<>();
        DialogInterface.OnClickListener record = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                answers.add(which);
            }
        };

        DialogUtils.showConfirmDialog(activity, "删除这条消息？", record);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除这条消息？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        assertEquals(activity.getString(R.string.system_prompt_tip), ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        // The negative button closes the confirm dialog without calling the listener.
        confirm.findViewById(R.id.negativeButton).performClick();
        assertFalse(confirm.isShowing());
        assertTrue(answers.isEmpty());

        DialogUtils.showConfirmDialog(activity, "删除这条消息？", record);
        confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.positiveButton).performClick();
        assertFalse(confirm.isShowing());
        // The positive button closes the dialog and reports BUTTON_POSITIVE.
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) answers.remove(0));

        DialogUtils.showTaskConfirmDialog(activity, "任务", "发布任务？", "不了", "发布", record, null);
        Dialog task = ShadowDialog.getLatestDialog();
        // The given labels replace the default button texts.
        assertEquals("发布", ((TextView) task.findViewById(R.id.positiveButton)).getText().toString());
        task.findViewById(R.id.negativeButton).performClick();
        // Unlike the plain confirm dialog, the task dialog passes the negative button on to the
        // listener.
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) answers.remove(0));
        // With a null listener, the positive button must still close the dialog without throwing.
        DialogUtils.showTaskConfirmDialog(activity, "任务", "发布任务？", "不了", "发布", null, null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // showLoading returns the dialog already showing, with the given tip text.
        Dialog loading = DialogUtils.showLoading(activity, "加载中");
        assertTrue(loading.isShowing());
        assertEquals("加载中", ((TextView) loading.findViewById(R.id.tipTextView)).getText().toString());
        loading.dismiss();
    }

    /**
     * Declared public static so the fragment manager can re-create it. Its whole dialog content is
     * a single TextView carrying the tip id.
     */
    public static class TipDialogFragment extends BaseDialogFragment {
        @Override
        protected View onCreateDialogView() {
            TextView tip = new TextView(getActivity());
            tip.setId(R.id.tipTextView);
            tip.setText("提示");
            return tip;
        }
    }

    @Test
    public void dialogFragmentShowsOnceThroughUIHelper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TipDialogFragment tip = new TipDialogFragment();
        // showDialogSafely commits a transaction, so the looper must idle before getDialog returns
        // the shown dialog.
        assertTrue(UIHelper.showDialogSafely(tip, activity.getFragmentManager(), "tip"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.getDialog().isShowing());
        assertEquals("提示", ((TextView) tip.getDialog().findViewById(R.id.tipTextView)).getText().toString());
        // Showing the already shown fragment again under the same tag also returns true.
        assertTrue(UIHelper.showDialogSafely(tip, activity.getFragmentManager(), "tip"));

        UIHelper.dismissSpecificDialog(activity.getFragmentManager(), "tip");
        shadowOf(Looper.getMainLooper()).idle();
        // getDialog may be null once the fragment is removed, so either a null or a hidden dialog
        // counts as dismissed.
        assertTrue(tip.getDialog() == null || !tip.getDialog().isShowing());
    }
}
