/*
 * Stand-in for OneSignal's OSNotification (a push as handed to the handlers): only its payload.
 */
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
