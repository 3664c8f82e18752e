/*
 * Robolectric tests of the weekly reminder alarm, the notification it posts and the back-button
 * rating prompt, each run against a MainActivity that has been set up. JUnit 4 builds a new test
 * object for each test method, so every test gets its own activity and alarm shadow from the two
 * field initialisers. weeklyAlarm() picks the reminder out of the scheduled alarms by the receiver
 * its PendingIntent targets. chooseInSettings and pressPositive work the dialogs and then idle the
 * main looper, so the click listeners have run before anything is asserted.
 */
package com.zenrolio.maideykailaaj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.zenrolio.helper.AlarmReceiver;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WeeklyReminderTest {

    /**
     * setup() takes the activity through create, start and resume, so its first-start work has
     * already run when a test begins.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Shadow of the activity's AlarmManager; its list of scheduled alarms is what weeklyAlarm()
     * searches.
     */
    private final ShadowAlarmManager alarms =
            shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));

    @Test
    public void settingTurnsWeeklyAlarmOffAndOn() {
        assertNotNull(weeklyAlarm()); // set on the first start
        // Settings option 1 turns the reminder off, so no scheduled alarm targets the receiver any
        // more.
        chooseInSettings(1);
        assertNull(weeklyAlarm());
        chooseInSettings(0);
        // Option 0 schedules it again, repeating every 7 × 86,400,000 = 604,800,000 ms.
        assertEquals(AlarmManager.INTERVAL_DAY * 7, weeklyAlarm().getIntervalMs());
    }

    @Test
    public void firstAlarmIsAComingSaturdayEvening() {
        // In a week that starts on Saturday, this week's Saturday has passed on any other day;
        // in one of two zones 26 h apart it is never Saturday before 8 PM.
        Locale locale = Locale.getDefault();
        // Both defaults apply to the whole JVM, so they are saved here and restored in the finally
        // block; otherwise they would leak into later tests.
        TimeZone zone = TimeZone.getDefault();
        Locale.setDefault(Locale.forLanguageTag("en-u-fw-sat"));
        try {
            // Etc/GMT+12 is UTC−12 and Etc/GMT-14 is UTC+14, because Etc signs are inverted. If it
            // is Saturday 19:00 in the first zone, it is Sunday 21:00 in the second. If it is
            // Saturday 19:00 in the second, it is Friday 17:00 in the first.
            for (String id : new String[] {"Etc/GMT+12", "Etc/GMT-14"}) {
                TimeZone.setDefault(TimeZone.getTimeZone(id));
                // The alarm is set again after each zone change, so its trigger time is worked out
                // in the zone under test.
                Constants.resetWeeklyAlarm(main);
                // Calendar.getInstance uses the default zone and locale just set, so the day and
                // hour are read in that zone.
                Calendar first = Calendar.getInstance();
                first.setTimeInMillis(weeklyAlarm().getTriggerAtMs());
                assertEquals(Calendar.SATURDAY, first.get(Calendar.DAY_OF_WEEK));
                assertEquals(20, first.get(Calendar.HOUR_OF_DAY));
                assertTrue(first.getTimeInMillis() > System.currentTimeMillis());
            }
        } finally {
            Locale.setDefault(locale);
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void firedAlarmPostsWeeklyNotificationThatOpensTheApp() throws Exception {
        // Sending the alarm's PendingIntent delivers what a fired alarm would. Idling the main
        // looper lets the receiver run and post its notification.
        weeklyAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) takes the reminder to be the first notification posted; it throws if nothing was
        // posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(Constants.weeklyNotificationName,
                manager.getNotificationChannel(notification.getChannelId()).getName());
        assertEquals(Constants.notificationTitle, shadowOf(notification).getContentTitle());
        assertEquals(Constants.notificationText, shadowOf(notification).getContentText());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void backShowsRatingDialogUntilRated() {
        // The first back press shows the rating dialog instead of closing. Its positive button
        // opens the store URL and leaves the activity running.
        main.onBackPressed();
        pressPositive();
        assertEquals(Constants.marketUrl, shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(main.isFinishing());
        // Once the user has rated, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private void chooseInSettings(int option) {
        shadowOf(main).clickMenuItem(R.id.action_settings);
        // Idling lets the settings dialog appear, so that getLatestDialog finds it; option is the
        // position of the list item clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(option);
        pressPositive();
    }

    // The dialog hands a button press to its listener through the main looper.
    private void pressPositive() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first scheduled alarm whose PendingIntent targets AlarmReceiver, or null if none
     * does. That target is the only thing that tells the reminder apart from other alarms.
     */
    private ShadowAlarmManager.ScheduledAlarm weeklyAlarm() {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (AlarmReceiver.class.getName().equals(
                    shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName()))
                return alarm;
        }
        return null;
    }
}
