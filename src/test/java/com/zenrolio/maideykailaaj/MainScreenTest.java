/*
 * Taps each section button of the main screen and checks, by class name, the activity it starts.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void sectionButtonsOpenTheirScreensThroughTheInterstitialGate() {
        // No interstitial is ever loaded here, so each tap goes on through onInterstitialClosed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: index i pairs a button with the screen it must open, so both need the
        // same order and length.
        int[] buttons = {R.id.btn_videos, R.id.btn_images, R.id.btn_tips, R.id.btn_calculator};
        Class<?>[] screens = {VideosListActivity.class, ImageGridActivity.class,
                TipsListActivity.class, BmiCalculatorActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes what it returns, so each round sees only its own tap;
            // a tap that starts nothing gives null and fails on getComponent.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
