/*
 * Plays the video player and the favorites list against each other: a video favorited through the
 * player's toolbar menu must then appear in a new favorites activity, and removing it again from a
 * player opened from that list must empty and close the list once it returns to the front. A third
 * test taps the player view to toggle full screen and feeds the matching orientation change to the
 * activity. Robolectric gives every test a fresh application and preferences, so favorites saved
 * in one test are absent in the next.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayerFavoritesTest {

    private static ActivityController<VideoActivity> play(Intent intent) {
        return Robolectric.buildActivity(VideoActivity.class, intent).setup();
    }

    /**
     * The three extras are what the player is given; VTHUMB points at the loopback address with
     * the id as the file name.
     */
    private static Intent video(String id, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)
                .putExtra("VID", id).putExtra("VTITLE", title).putExtra("VTHUMB", "http://127.0.0.1/" + id + ".jpg");
    }

    private static void tapFavorite(VideoActivity player) {
        Toolbar toolbar = player.findViewById(R.id.toolbar);
        // performIdentifierAction returns false when no menu item has that id or nothing handles
        // it, so the assertion catches a toolbar menu that was never inflated.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_favorite, 0));
    }

    @Test
    public void favoritingInPlayerListsVideoInFavorites() {
        VideoActivity player = play(video("vid42", "Neck stretch")).get();
        assertEquals("vid42", ((TextView) player.findViewById(R.id.youtube_player)).getText().toString());
        tapFavorite(player);
        assertEquals("Added to favorites", ShadowToast.getTextOfLatestToast());

        FavoritesVideoListActivity favorites = Robolectric.buildActivity(FavoritesVideoListActivity.class).setup().get();
        ListView list = favorites.findViewById(R.id.data_listView);
        // populateItems lays the list out so its row views exist; before that getChildCount is 0.
        shadowOf(list).populateItems();
        assertEquals(1, list.getChildCount());
        assertEquals("Neck stretch", ((TextView) list.getChildAt(0).findViewById(R.id.tv_video_title)).getText().toString());
    }

    @Test
    public void removingLastFavoriteInPlayerClosesFavorites() {
        tapFavorite(play(video("vid7", "Back care")).get());
        ActivityController<FavoritesVideoListActivity> controller = Robolectric.buildActivity(FavoritesVideoListActivity.class).setup();
        FavoritesVideoListActivity favorites = controller.get();
        ListView list = favorites.findViewById(R.id.data_listView);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);

        Intent opened = shadowOf(favorites).getNextStartedActivity();
        assertEquals("vid7", opened.getStringExtra("VID"));
        // Pausing and stopping the list first puts it in the state restart() needs, as when the
        // player covers it.
        controller.pause().stop();
        ActivityController<VideoActivity> player = play(opened);
        tapFavorite(player.get());
        player.pause().stop().destroy();
        // Bringing the list back is expected to reread favorites, find none, show the toast and
        // finish.
        controller.restart().resume();

        assertEquals("No favorites added", ShadowToast.getTextOfLatestToast());
        assertTrue(favorites.isFinishing());
    }

    @Test
    public void fullscreenOnAndOffSwitchesOrientation() {
        ActivityController<VideoActivity> controller = play(video("vid9", "Knee care"));
        VideoActivity player = controller.get();
        View screen = player.findViewById(R.id.youtube_player);

        screen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        // The checks below read the same player object, so they hold only if the activity takes
        // the change in onConfigurationChanged instead of being recreated.
        controller.configurationChange();
        assertEquals(View.GONE, player.findViewById(R.id.toolbar).getVisibility());

        screen.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, player.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, player.findViewById(R.id.toolbar).getVisibility());
    }
}
