/*
 * Holds process-wide static values and helpers shared by the screens: texts and store links, a
 * bitmap cache, date strings, toasts, network and package checks, a weekly alarm, and JSON
 * conversion. The alarm helpers only work as a set. scheduleWeeklyAlarm and cancelWeeklyAlarm each
 * build the same broadcast PendingIntent from AlarmReceiver and alarmRequestCode, so cancel
 * matches what schedule registered. resetWeeklyAlarm chains them under a stored preference. The
 * non-final fields, apiKey among them, are mutable and shared by every caller in the process.
 */
package com.zenrolio.maideykailaaj;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.zenrolio.helper.AlarmReceiver;
import com.zenrolio.sharedPreference.SharedPref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class Constants {

    /**
     * Both scheduling and cancelling use this request code. If either used another value, cancel
     * would build a PendingIntent that does not match the scheduled one.
     */
    public static int alarmRequestCode = 1010;

    /**
     * A Hashtable synchronizes each single call, so separate gets and puts from several threads do
     * not corrupt it.
     */
    public static Hashtable<String, Bitmap> bitmapCache = new Hashtable<>();

    public static String appName = "Maiday Ka ilaaj";
    public static String shareText = "Maiday Ka ilaaj\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.zenrolio.maideykailaaj";
    public static String marketUrl = "market://details?id=com.zenrolio.maideykailaaj";
    public static String playStoreUrl = "http://play.google.com/store/apps/details?id=com.zenrolio.maideykailaaj";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    /**
     * The key the video service and the player are asked with. Empty until Global.onCreate fills
     * it, so code that reads it earlier gets "".
     */
    public static String apiKey = "";

    public static final String appTitle = Constants.appName;

    public static String tokenPrimary = "$B!RniRec$*";
    public static String tokenSecondary = "b!l@fr@pPp$";
    public static String weeklyNotificationName = "Weekly Notification";
    public static String notificationTitle = "Maiday Ka ilaaj Notification";
    public static String notificationText = "Check Weekly Updated Maiday Ka ilaaj";
    public static String notificationSummary = "Weekly Maiday Ka ilaaj Notification";

    /**
     * Returns the current time in the same pattern that daysBetween parses, so its output can be
     * stored and compared later. A null context yields "".
     */
    public static String getCurrentDateTime(Context ctx) {
        if (ctx == null)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);
        Date date = new Date();
        return sdf.format(date);
    }

    /**
     * Parses both strings with the same pattern and takes the absolute gap, so argument order does
     * not matter. The result is truncated to whole days: two times 36 hours apart give 1. If
     * either string fails to parse, the result stays -1.
     */
    public static long daysBetween(Context context, String fromDateStr, String toDateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US);
        Date fromDate, toDate;
        long days = -1;

        try {
            fromDate = sdf.parse(fromDateStr);
            toDate = sdf.parse(toDateStr);

            long diff = Math.abs(fromDate.getTime() - toDate.getTime());
            days = TimeUnit.MILLISECONDS.toDays(diff);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return days;
    }

    public static void showToast(Context ctx, String message) {
        Toast toast = Toast.makeText(ctx, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Returns false both when there is no active network and when one exists but is not connected.
     */
    public static boolean isNetworkConnected(Context ctx) {
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Tries the market: scheme first, which the Play Store app handles. If no activity can take
     * it, the web link opens in its place.
     */
    public static void openPlayStore(Context context, String packageName) {
        String marketLink = "market://details?id=" + packageName;
        String webLink = "http://play.google.com/store/apps/details?id=" + packageName;

        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketLink)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(webLink)));
        }
    }

    /**
     * A missing package surfaces as NameNotFoundException, which maps to false.
     */
    public static boolean isPackageInstalled(Context ctx, String packageName) {
        PackageManager packageManager = ctx.getPackageManager();
        boolean found;
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            found = true;
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }
        return found;
    }

    /**
     * Because the PendingIntent matches, setRepeating replaces any alarm already set for it
     * instead of adding another. The alarm then fires every 7 days from the first trigger time.
     */
    public static void scheduleWeeklyAlarm(Context context) {
        Calendar calendar = getNextAlarmTime();
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY * 7, pendingIntent);
    }

    public static void resetWeeklyAlarm(Context context) {
        // The is_weekly preference counts as on when it was never stored. Cancelling first means
        // turning the preference off leaves no alarm behind, and turning it on never stacks a
        // second one.
        boolean isWeekly = SharedPref.getInstance(context).getBoolean("is_weekly", true);

        cancelWeeklyAlarm(context);
        if (isWeekly)
            scheduleWeeklyAlarm(context);
    }

    public static void cancelWeeklyAlarm(Context context) {
        Intent alarmIntent = new Intent(context, AlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmRequestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmMgr.cancel(pendingIntent);
        // Cancelling the PendingIntent itself, as well as the alarm, lets a later getBroadcast
        // create it afresh.
        pendingIntent.cancel();
    }


    /**
     * Moves to Saturday of the current calendar week and sets hour 8 with PM. The 12-hour HOUR
     * field plus PM gives 20:00. Before that Saturday evening the time lies ahead and is kept.
     * After it, the step below adds seven days.
     */
    public static Calendar getNextAlarmTime() {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        calendar.set(Calendar.HOUR, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        calendar.set(Calendar.AM_PM, Calendar.PM);

        // If that moment has already passed, the first trigger moves forward to next week's Saturday.
        if (System.currentTimeMillis() > calendar.getTimeInMillis())
            calendar.setTimeInMillis(calendar.getTimeInMillis() + (AlarmManager.INTERVAL_DAY * 7));

        return calendar;
    }

    public static String toJson(Object object) {
        return buildGson().create().toJson(object);
    }

    /**
     * toJson and fromJson both build from here, so Date values are written and read in the same
     * M/d/yy hh:mm a pattern and round-trip. A new Gson is built on every call.
     */
    private static GsonBuilder buildGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("M/d/yy hh:mm a");
        return builder;
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return buildGson().create().fromJson(json, classOfT);
    }

}
