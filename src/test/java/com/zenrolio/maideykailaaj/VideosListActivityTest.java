/*
 * Starts VideoService, an HttpServer, on a port the system picks and points the app at it through
 * the video.service.url system property before any activity is built. Each test opens the list,
 * waits for Volley's answers by idling the main looper, and checks row counts and titles: a
 * ten-video first page, the next page appended on an idle scroll at the end, short and empty
 * categories, the cached list shown with the server down, the offline panel with its refresh
 * action, and the error dialog when the service refuses the request.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import videoservice.VideoService;

/** The video lists against the video service's replacement, started on a free local port. */
@RunWith(RobolectricTestRunner.class)
public class VideosListActivityTest {
    private HttpServer service;

    @Before
    public void startService() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back from the server's
        // address.
        service = VideoService.start(0);
        System.setProperty("video.service.url", "http://127.0.0.1:" + service.getAddress().getPort() + "/");
    }

    @After
    public void stopService() {
        // Stops at once, with no grace delay for open exchanges.
        service.stop(0);
    }

    private static ListView open() {
        // Only the list is kept; the activity is reached again through the list's context.
        return Robolectric.buildActivity(VideosListActivity.class).setup().get().findViewById(R.id.data_listView);
    }

    // Volley answers on the main looper: idle it until done, at most 10 s.
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Returns quietly on timeout, so a condition never met shows up as the next assertion
        // failing; the sleep gives Volley's worker thread time to deliver between idles.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idle();
    }

    private static int rows(ListView list) {
        // The adapter stays null until the first answer arrives, which counts as no rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    private static String title(ListView list, int row) {
        // A null convertView makes the adapter inflate a fresh row, so titles can be read for rows
        // never laid out.
        View view = list.getAdapter().getView(row, null, list);
        return ((TextView) view.findViewById(R.id.tv_video_title)).getText().toString();
    }

    @Test
    public void firstCategoryPageReachesList() throws Exception {
        ListView list = open();
        waitFor(() -> rows(list) > 0);
        assertEquals(10, rows(list));
        assertEquals("Hair Removal at Home with Sugar Wax", title(list, 0));
        assertEquals("Potato and Lentil Hair Removal", title(list, 9));
    }

    @Test
    public void idleAtListEndLoadsNextPage() throws Exception {
        ListView list = open();
        waitFor(() -> rows(list) > 0);
        // Selecting row 9, the last of the first page, and idling to lay out puts the list's end
        // in view before the scroll stop is reported directly.
        list.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        ((VideosListActivity) list.getContext()).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> rows(list) > 10);
        // 10 rows from the first page plus 4 from the second make 14, the last at index 13.
        assertEquals(14, rows(list));
        assertEquals("Permanent Hair Reduction Myths", title(list, 13));
    }

    @Test
    public void categoryEndingUnderTenVideosShowsEachOnce() throws Exception {
        ListView list = open();
        waitFor(() -> rows(list) > 0);
        NavigationView drawer = ((VideosListActivity) list.getContext()).findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_opt_2, 0);
        waitFor(() -> rows(list) > 0);
        // The extra 500 ms and idle let any second response arrive, so a page added twice would
        // show as more than 6 rows.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, rows(list));
        assertEquals("Stomach Pain Relief in Minutes", title(list, 0));
    }

    @Test
    public void categoryWithNoVideosShowsNoRows() throws Exception {
        ListView list = open();
        waitFor(() -> rows(list) > 0);
        VideosListActivity activity = (VideosListActivity) list.getContext();
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_opt_4, 0);
        // No row ever arrives here, so there is nothing for waitFor to watch; a fixed pause and an
        // idle take its place.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.v_cat_4), ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // getCount is asked of the ListView itself and is 0 whether the adapter is empty or was
        // never set.
        assertEquals(0, list.getCount());
    }

    @Test
    public void freshCacheShownWithServiceStopped() throws Exception {
        ListView first = open();
        waitFor(() -> rows(first) > 0);
        // From here no request can succeed, so rows after a single idle can only come from what
        // the first open cached.
        service.stop(0);
        ListView list = open();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, rows(list));
        assertEquals("Hair Removal at Home with Sugar Wax", title(list, 0));
    }

    @Test
    public void offlineShowsPanelAndRefreshBringsListBack() throws Exception {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The online network info is kept to be put back before refresh; null makes the app see no
        // connection.
        shadowOf(network).setActiveNetworkInfo(null);
        ListView list = open();
        VideosListActivity activity = (VideosListActivity) list.getContext();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_network).getVisibility());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_refresh));

        shadowOf(network).setActiveNetworkInfo(online);
        toolbar.getMenu().performIdentifierAction(R.id.action_refresh, 0);
        waitFor(() -> rows(list) > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.layout_network).getVisibility());
        assertEquals(10, rows(list));
    }

    @Test
    public void serviceRefusalShowsWentWrong() throws Exception {
        Constants.apiKey = ""; // no API key: the service answers with its error object
        open();
        // ShadowDialog returns the most recently shown dialog, and the text is read from the
        // platform's message view inside it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.went_wrong), message.getText().toString());
    }
}
