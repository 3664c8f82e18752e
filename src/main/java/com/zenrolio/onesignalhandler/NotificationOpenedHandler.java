package com.zenrolio.onesignalhandler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;
import com.zenrolio.maideykailaaj.PushNotification;

import org.json.JSONObject;

/**
 * The user opened a push: when its data names a package, PushNotification opens that
 * package's store page.
 */
public class NotificationOpenedHandler implements OneSignal.NotificationOpenedHandler {

    private final Context context;

    public NotificationOpenedHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        JSONObject data = result.notification.payload.additionalData;
        String packageName = data == null ? null : data.optString("package");
        if (TextUtils.isEmpty(packageName)) return;
        Intent intent = new Intent(context, PushNotification.class);
        intent.putExtra("LINK", packageName);
        // Started from the application context, outside any task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
