/*
 * Stand-in for OneSignal's push service (com.onesignal:OneSignal), which can't be had here:
 * init() only keeps the builder, so that a push could be handed to its handlers; nothing is
 * registered or received.
 */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    static Builder mInitBuilder;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        Context mContext;
        OSInFocusDisplayOption mDisplayOption = OSInFocusDisplayOption.InAppAlert;
        NotificationReceivedHandler mNotificationReceivedHandler;
        NotificationOpenedHandler mNotificationOpenedHandler;
        boolean mUnsubscribeWhenNotificationsAreDisabled;

        private Builder(Context context) {
            mContext = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            mDisplayOption = displayOption;
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            mNotificationReceivedHandler = handler;
            return this;
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            mNotificationOpenedHandler = handler;
            return this;
        }

        /**
         * The flag is only stored here; the real SDK uses it to drop the device's subscription
         * when the user turns notifications off.
         */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            mUnsubscribeWhenNotificationsAreDisabled = set;
            return this;
        }

        public void init() {
            mInitBuilder = this;
        }
    }
}
