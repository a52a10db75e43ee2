/*
 * Robolectric tests that pin down MainActivity's ad counting and its +1 overlay. Each test builds
 * the activity through setup() and drives the main looper by hand with idle(), so posted work runs
 * only when a test asks for it.
 */
package com.velmevio.run.creed.race;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsTheFirstAdAsSoonAsItLoads() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // adcount is 1 right after setup, before any Launch call.
        assertEquals(1, activity.adcount);
    }

    @Test
    public void adEventsChangeNothingAndFailedLoadsAreIgnored() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ToastAdListener listener = new ToastAdListener(activity);
        // A failed load (error code 3) and the open, close and leave events must leave adcount at
        // 1 and start no activity.
        listener.onAdFailedToLoad(3);
        listener.onAdOpened();
        listener.onAdClosed();
        listener.onAdLeftApplication();
        assertEquals(1, activity.adcount);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void plusOneOverlayIsAddedAboveTheUnityViewOnceFound() throws InterruptedException {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.pause().get();
        // Sleeping in real time lets the finder's Timer poll while the activity is paused; the
        // check below expects no button to appear then.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.findViewById(R.id.plus_one_medium_button));

        controller.resume();
        View button = Play.waitForPlusOne(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The Unity view stays at child 0 and the button's parent sits at child 1, so the overlay
        // is drawn above the game.
        assertSame(content.getChildAt(1), button.getParent());
        button.performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("https://market.android.com/details?id=com.velmevio.run.creed.race",
                started.intent.getDataString());
        // The click must start the store page for a result with request code 0.
        assertEquals(0, started.requestCode);
    }

    @Test
    public void launchShowsAnAdEverySecondCallUntilTheFifth() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int call = 1; call <= 12; call++) {
            activity.Launch();
            // Idling runs the posted ad-load callbacks before the count is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The expected count is min(5, 1 + call/2): call 1 gives 1, call 2 gives 2, call 8
            // reaches 5, and call 12 stays at 5.
            assertEquals(Math.min(5, 1 + call / 2), activity.adcount);
        }
    }
}
