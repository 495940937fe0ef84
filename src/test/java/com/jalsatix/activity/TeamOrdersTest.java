package com.jalsatix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** Team orders: the operator's orders per status tab, narrowed to the month picked. */
@RunWith(RobolectricTestRunner.class)
public class TeamOrdersTest {

    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private MyTeamOrderActivity activity;

    @Before
    public void setUp() throws Exception {
        TestServer.start();
        TestServer.signIn("yunying", "123456");
        activity = Robolectric.buildActivity(MyTeamOrderActivity.class).setup().get();
    }

    private RecyclerView shownList() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.my_team_viewPager);
        View page = ((OrderPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        return (RecyclerView) page.findViewById(R.id.recyclerView);
    }

    /** Picks year and month on the picker's wheels and confirms, as the user does. */
    private void pick(Calendar month) {
        activity.findViewById(R.id.ll_myteam_order_search_time_picker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(month.get(Calendar.YEAR));
        wheels.get(1).setValue(month.get(Calendar.MONTH));
        dialog.findViewById(R.id.tv_finish).performClick();
    }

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
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() > 0));
        int all = shownList().getAdapter().getItemCount();

        Calendar oldest = Calendar.getInstance();
        oldest.add(Calendar.DAY_OF_MONTH, -35); // the stand-in's oldest order
        pick(oldest);
        Calendar last = (Calendar) oldest.clone();
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        String prefix = new SimpleDateFormat("yyyy-MM", Locale.US).format(oldest.getTime());
        assertEquals(prefix + "-01", MyTeamOrderActivity.mStartTime);
        assertEquals(day.format(last.getTime()), MyTeamOrderActivity.mEndTime);
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() < all));
        RecyclerView list = shownList();
        assertTrue(list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            String created = ((TextView) list.getChildAt(i).findViewById(R.id.myteam_create_time_txt)).getText().toString();
            assertTrue(created, created.contains(prefix));
        }
    }

    @Test
    public void invalidTabShowsOnlyInvalidOrders() throws Exception {
        ((ViewPager) activity.findViewById(R.id.my_team_viewPager)).setCurrentItem(3);
        assertTrue(TestServer.await(() -> shownList().getAdapter().getItemCount() > 0));
        assertEquals(1, shownList().getAdapter().getItemCount()); // the stand-in has one invalid (13) order
    }

    @Test
    public void currentMonthRunsToToday() {
        pick(Calendar.getInstance());
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(day.format(first.getTime()), MyTeamOrderActivity.mStartTime);
        assertEquals(day.format(Calendar.getInstance().getTime()), MyTeamOrderActivity.mEndTime);
    }
}
