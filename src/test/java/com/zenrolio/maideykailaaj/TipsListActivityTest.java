/*
 * Checks the tips screen's navigation drawer: picking a drawer item must swap the shown text to
 * the matching entry of the tips array and the toolbar title to that category, and back must first
 * close an open drawer, with only a second press leaving the screen.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TipsListActivityTest {

    @Test
    public void drawerItemSwitchesTip() {
        TipsListActivity activity = Robolectric.buildActivity(TipsListActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.content_txtv);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The expected texts come from the same string array the screen shows, index 0 for the
        // first drawer item and 1 for the second.
        String[] tips = activity.getResources().getStringArray(R.array.item_tips_detail);
        assertEquals(tips[0], content.getText().toString());
        assertEquals(activity.getString(R.string.t_cat_1), toolbar.getTitle().toString());

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // True means the menu holds the item and its selection was handled.
        assertTrue(nav.getMenu().performIdentifierAction(R.id.nav_opt_2, 0));

        assertEquals(tips[1], content.getText().toString());
        assertEquals(activity.getString(R.string.t_cat_2), toolbar.getTitle().toString());
    }

    @Test
    public void backClosesOpenDrawerThenLeaves() {
        TipsListActivity activity = Robolectric.buildActivity(TipsListActivity.class).setup().get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        // The drawer slides only in computeScroll(), which Robolectric never calls by itself.
        for (int i = 0; i < 120; i++) {
            // 120 steps of 16 ms give about 1.9 s of clock, each followed by one computeScroll to
            // move the drawer a frame.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The first back press must be taken up by the drawer alone.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
