/*
 * Stand-in for OneSignal's OSNotificationPayload: only the custom data sent with the push.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
