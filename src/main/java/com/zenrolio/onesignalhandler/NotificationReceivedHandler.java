package com.zenrolio.onesignalhandler;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * A push arrived; OneSignal shows it itself, so it is only logged.
 */
public class NotificationReceivedHandler implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        Log.i("NotificationReceived", String.valueOf(notification.payload.additionalData));
    }
}
