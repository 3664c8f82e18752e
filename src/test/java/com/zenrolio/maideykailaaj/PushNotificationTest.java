/*
 * Feeds hand-built push results to NotificationOpenedHandler and follows the intents through
 * PushNotification, the screen that opens a package's store page. The first test expects a market:
 * link and the screen to finish once paused; the last makes only the web store address resolvable
 * so the fallback link is taken. Every intent is read back from the application's shadow, since
 * the handler starts activities from the context it was given, here the application.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.zenrolio.onesignalhandler.NotificationOpenedHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens a push with the given data as the push service would; returns what started. */
    private Intent openPush(String data) throws Exception {
        // The OneSignal result objects expose public fields, so the chain of notification, payload
        // and additionalData is filled in by hand as the service would.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        new NotificationOpenedHandler(app).notificationOpened(result);
        // Null when nothing was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedPushOpensStorePage() throws Exception {
        Intent push = openPush("{\"package\":\"com.example.game\"}");
        assertEquals(PushNotification.class.getName(), push.getComponent().getClassName());
        assertEquals("com.example.game", push.getStringExtra("LINK"));

        ActivityController<PushNotification> page = Robolectric.buildActivity(PushNotification.class, push).setup();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.game", store.getDataString());
        page.pause();
        assertTrue(page.get().isFinishing());
    }

    @Test
    public void pushWithoutPackageStartsNothing() throws Exception {
        // With only "title", optString("package") returns an empty string, so the handler returns
        // before building any intent.
        assertNull(openPush("{\"title\":\"news\"}"));
    }

    @Test
    public void withoutStoreAppWebPageOpens() {
        String web = "http://play.google.com/store/apps/details?id=com.example.game";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser only for the http store link; the market: link stays unresolvable.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, which is what must send PushNotification to the web address.
        shadowOf(app).checkActivities(true);

        // create() alone is enough here, so the store link and its fallback are expected to be
        // started in onCreate.
        Robolectric.buildActivity(PushNotification.class,
                new Intent(app, PushNotification.class).putExtra("LINK", "com.example.game")).create();
        assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
    }
}
