/*
 * Attaches a MeiZhiLoadingView to a real activity's layout and follows its rotation animator
 * through detach and reattach.
 */
package com.jalsatix.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The loading ring's endless spin follows the view in and out of its window. */
@RunWith(RobolectricTestRunner.class)
public class MeiZhiLoadingViewTest {

    @Test
    public void spinPausesWhenDetachedAndGoesOnWhenShownAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        MeiZhiLoadingView view = new MeiZhiLoadingView(activity);
        root.addView(view);
        // Starts the spin while the view is attached. The assertions below read the view's
        // animator field directly.
        view.startRotationAnimator();
        root.removeView(view);
        // Detaching pauses the animator but keeps it.
        assertFalse(view.animator.isRunning());
        root.addView(view);
        assertTrue(view.animator.isRunning());
        root.removeView(view);
        // Stopping after detach releases the animator to null instead of only pausing it.
        view.stopRotationAnimator();
        assertNull(view.animator);
    }
}
