/*
 * Robolectric tests of the team order screen, run against the server TestServer starts and signed
 * in as the yunying account. The tests wait for the shown status page to load, choose a month
 * through the time-picker dialog, and check the static start and end dates the activity keeps and
 * that the lists shrink to that month. readableFill is a shared contrast check that the adapter
 * tests also call on their status badges.
 */
package com.jalsatix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalsatix.TestServer;
import com.jalsatix.adapters.OrderPagerAdapter;
import com.mz.smartpaw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/** Team orders: the operator's orders per status tab, narrowed to the month picked. */
@RunWith(RobolectricTestRunner.class)
public class TeamOrdersTest {

    /**
     * Expected start and end dates are formatted with this pattern; Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private MyTeamOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server runs and the user is signed in before the activity is built, so whatever it
        // requests while being set up goes out as this user.
        TestServer.start();
        TestServer.signIn("yunying", "123456");
        activity = Robolectric.buildActivity(MyTeamOrderActivity.class).setup().get();
    }

    /**
     * Looks up the recycler of the page the pager shows right now, through the adapter's fragment.
     * Callers call it again rather than keep the result, because the tab or its view can change
     * between calls.
     */
    private RecyclerView shownList() {
        ViewPager pager = activity.findViewById(R.id.my_team_viewPager);
        View page = ((OrderPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.recyclerView);
    }

    /** Picks year and month on the picker's wheels and confirms, as the user does. */
    private void pick(Calendar month) {
        // Tapping the time bar opens the picker, and getLatestDialog returns the dialog that was
        // just shown.
        activity.findViewById(R.id.ll_myteam_order_search_time_picker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are collected by walking the dialog's view tree depth-first, so the first one
        // found is set as the year and the second as the month.
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month.get(Calendar.YEAR));
        // The month wheel receives Calendar.MONTH unchanged, which counts from 0; for example,
        // March sets 2.
        wheels.get(1).setValue(month.get(Calendar.MONTH));
        dialog.findViewById(R.id.tv_finish).performClick();
    }

    /**
     * Depth-first walk that adds every NumberPicker in the order it is met; a picker's own
     * children are not searched.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    @Test
    public void ordersOfThePickedMonth() throws Exception {
        // Waits until the first page has rows, then keeps the unfiltered count to compare the
        // month's narrower list with.
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() > 0));
        int all = shownList().getAdapter().getItemCount();

        Calendar oldest = Calendar.getInstance();
        // Going 35 days back always lands in an earlier calendar month, because no month has more
        // than 31 days.
        oldest.add(Calendar.DAY_OF_MONTH, -35); // the stand-in's oldest order
        pick(oldest);
        Calendar last = (Calendar) oldest.clone();
        // The expected end is the last day of that month; getActualMaximum gives 28 to 31
        // depending on month and year.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        String prefix = new SimpleDateFormat("yyyy-MM", Locale.US).format(oldest.getTime());
        // The activity holds the picked range in static fields, and the start is always the first
        // day of the picked month.
        assertEquals(prefix + "-01", MyTeamOrderActivity.mStartTime);
        assertEquals(day.format(last.getTime()), MyTeamOrderActivity.mEndTime);
        // The narrowed list must reload to fewer rows than the full one before its rows are
        // checked.
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() < all));
        RecyclerView list = shownList();
        assertTrue(list.getAdapter().getItemCount() > 0);
        // Only rows laid out as children are checked here, not every item the adapter holds.
        for (int i = 0; i < list.getChildCount(); i++) {
            String created = ((TextView) list.getChildAt(i).findViewById(R.id.myteam_create_time_txt)).getText().toString();
            assertTrue(created, created.contains(prefix));
        }
    }

    @Test
    public void pickedMonthReachesATabShownLater() throws Exception {
        ViewPager pager = activity.findViewById(R.id.my_team_viewPager);
        // Loading tab 2 first creates its fragment and list before the month is changed.
        pager.setCurrentItem(2); // 已结算
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() == 3));
        pager.setCurrentItem(0);
        Calendar oldest = Calendar.getInstance();
        oldest.add(Calendar.DAY_OF_MONTH, -35);
        // The month is picked while tab 0 is shown. Going back to tab 2 must reload it with the
        // new range, so its count drops below the three rows it showed before.
        pick(oldest);
        pager.setCurrentItem(2);
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() < 3));
        assertTrue(shownList().getAdapter().getItemCount() > 0);
    }

    /** White badge text stays readable on each status fill, and the three fills differ. */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    public void statusBadgesAreReadable() throws Exception {
        // The tall screen set by the qualifiers lets many rows lay out at once, giving more than
        // three badges to sample fills from.
        assertTrue(TestServer.await(() -> shownList().getChildCount() > 3));
        Set<Integer> fills = new HashSet<>();
        for (int i = 0; i < shownList().getChildCount(); i++) {
            fills.add(readableFill((TextView) shownList().getChildAt(i).findViewById(R.id.myteam_tv_type)));
        }
        // Equal fills collapse in the set, so a size of three means three different badge colours
        // were drawn.
        assertEquals(3, fills.size());
    }

    /** Asserts a contrast of 4.5:1 at least between the badge's text and its fill, and returns the fill. */
    public static int readableFill(TextView badge) {
        // The badge background must be a GradientDrawable, and its default colour state is taken
        // as the fill.
        int fill = ((GradientDrawable) badge.getBackground()).getColor().getDefaultColor();
        double a = luminance(badge.getCurrentTextColor()), b = luminance(fill);
        // Contrast is (lighter + 0.05) / (darker + 0.05); white on black gives 1.05 / 0.05 = 21.
        // Anything under 4.5 fails with the badge text and the hex fill in the message.
        assertTrue(badge.getText() + " " + Integer.toHexString(fill), (Math.max(a, b) + 0.05) / (Math.min(a, b) + 0.05) >= 4.5);
        return fill;
    }

    /**
     * Relative luminance of an sRGB colour, ignoring alpha. Each channel is scaled to 0..1 and
     * linearised: c / 12.92 at or below 0.03928, otherwise ((c + 0.055) / 1.055)^2.4. The channels
     * are then weighted 0.2126 for red, 0.7152 for green and 0.0722 for blue, so white gives 1.0
     * and black gives 0.
     */
    private static double luminance(int color) {
        double l = 0;
        for (int shift : new int[]{16, 8, 0}) {
            // Shift 16 takes the red byte, 8 the green byte and 0 the blue byte.
            double c = ((color >> shift) & 0xff) / 255.0;
            l += (shift == 16 ? 0.2126 : shift == 8 ? 0.7152 : 0.0722) * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
        }
        return l;
    }

    @Test
    public void invalidTabShowsOnlyInvalidOrders() throws Exception {
        ((ViewPager) activity.findViewById(R.id.my_team_viewPager)).setCurrentItem(3);
        // Waiting for a non-empty list first keeps the exact count below from being read before
        // tab 3 has loaded.
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() > 0));
        assertEquals(1, shownList().getAdapter().getItemCount()); // the stand-in has one invalid (13) order
    }

    @Test
    public void currentMonthRunsToToday() {
        // Picking the current month ends the range today, not on the month's last day as an
        // earlier month does.
        pick(Calendar.getInstance());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day.format(first.getTime()), MyTeamOrderActivity.mStartTime);
        assertEquals(day.format(Calendar.getInstance().getTime()), MyTeamOrderActivity.mEndTime);
    }
}
