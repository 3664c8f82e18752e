/*
 * Stand-in for OneSignal's OSNotificationOpenResult (handed over when the user opens a push):
 * only the opened notification.
 */
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
