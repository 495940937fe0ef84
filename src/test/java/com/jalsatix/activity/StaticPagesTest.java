/*
 * Robolectric tests that build single screens with setup(), press their controls and check what
 * they show or send back. They cover the about and earnings-note pages, the nickname editor's
 * result, the unfinished-task tab pager, and a service tab fragment whose view is rebuilt by
 * detach and attach.
 */
package com.jalsatix.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsatix.fragments.SmartServiceTabFragment;
import com.mz.smartpaw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The static pages, the nickname editor and the tab pages open from their intents. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest {

    @Test
    public void aboutShowsVersionAndGoesBack() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The version text must match a fixed string exactly, so any change to the shown version
        // also needs this assertion changed.
        assertEquals("1.0.190926", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.back_close).performClick();
        // isFinishing turns true once finish() has been called, which is how a back button that
        // closes the page shows up under Robolectric.
        assertTrue(about.isFinishing());

        Activity shouyi = Robolectric.buildActivity(ShouyiInstructionActivity.class).setup().get();
        assertEquals("收益说明", ((TextView) shouyi.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void editNickAnswersWithCode2003() {
        // The starting nickname goes in under the NICK key, and the same key carries the edited
        // name back in the result intent.
        Intent intent = new Intent().putExtra(EditNickActivity.NICK, "小美");
        Activity activity = Robolectric.buildActivity(EditNickActivity.class, intent).setup().get();
        EditText field = activity.findViewById(R.id.edtnick);
        assertEquals("小美", field.getText().toString());
        field.setText("美美");
        activity.findViewById(R.id.btnFinish).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // ShadowActivity records what setResult received, so the result code and extras can be
        // read after the click without a calling activity.
        assertEquals(EditNickActivity.EDIT_NAME_SUCCESS, shadow.getResultCode());
        assertEquals("美美", shadow.getResultIntent().getStringExtra(EditNickActivity.NICK));
    }

    @Test
    public void unfinishedTasksHaveSixTabsAndBackCloses() {
        Activity activity = Robolectric.buildActivity(UnfinishedTaskActivity.class).setup().get();
        // Only the adapter's page count is checked; the six pages themselves are not opened or
        // inspected.
        assertEquals(6, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        activity.findViewById(R.id.imgLeft).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceTabsKeepTwoTitledPages() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SmartServiceTabFragment fragment = new SmartServiceTabFragment();
        // commitNow runs each transaction at once. Detaching and then attaching tears down and
        // recreates the fragment's view, so the pager found below is the rebuilt one and must
        // still hold both titled pages.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ViewPager pager = fragment.getView().findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(host.getString(R.string.me_send_smartservice), pager.getAdapter().getPageTitle(0));
    }
}
