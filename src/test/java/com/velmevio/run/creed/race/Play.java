package com.velmevio.run.creed.race;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the app with Robolectric as the Android host: launches MainActivity as Android does, waits for
 * the +1 overlay, then calls Launch() as the game's scripts do, -Dlaunches times (default 2).
 * Run: mvn -q test -Dtest=Play -Dlaunches=4
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws InterruptedException {
        ShadowLog.stream = System.out;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (waitForPlusOne(activity) != null)
            System.out.println("+1 button is up over the Unity view");
        for (int i = 0; i < Integer.getInteger("launches", 2); i++) {
            activity.Launch();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper while the finder's Timer polls in real time. */
    static View waitForPlusOne(MainActivity activity) throws InterruptedException {
        for (int i = 0; i < 50 && activity.findViewById(R.id.plus_one_medium_button) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.findViewById(R.id.plus_one_medium_button);
    }
}
