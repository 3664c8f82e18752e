/*
 * Sets up process-wide services once, when the application starts: analytics, the ads SDK, the
 * shared image loader, activity lifecycle callbacks, Constants.apiKey and push notifications.
 * Activities reach the analytics instance by casting getApplication() to Global.
 */
package com.zenrolio.maideykailaaj;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenrolio.helper.FileIOUtils;
import com.zenrolio.helper.LifecycleHandler;
import com.zenrolio.onesignalhandler.NotificationOpenedHandler;
import com.zenrolio.onesignalhandler.NotificationReceivedHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.onesignal.OneSignal;

public class Global extends Application {

    /**
     * Public so activities can log events through ((Global) getApplication()).analytics.
     */
    public FirebaseAnalytics analytics;

    @Override
    public void onCreate() {
        super.onCreate();

        analytics = FirebaseAnalytics.getInstance(this);

        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_banner_id));
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_interstitial_id));

        initImageLoader(getApplicationContext());

        registerActivityLifecycleCallbacks(new LifecycleHandler());

        // Fills Constants.apiKey, which reads as "" until this line runs.
        Constants.apiKey = FileIOUtils.getImageProviderAuthority(getApplicationContext());

        // Notifications that arrive while the app is in front still show as system notifications.
        // The device is unsubscribed when the user turns notifications off.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationReceivedHandler(new NotificationReceivedHandler())
                .setNotificationOpenedHandler(new NotificationOpenedHandler(getApplicationContext()))
                .unsubscribeWhenNotificationsAreDisabled(true).init();

    }

    /**
     * Decoding threads run at priority 3 (NORM_PRIORITY 5 minus 2). Memory keeps one size per
     * image, and disk files are named by MD5 hash. The disk cache is capped at 26214400 bytes,
     * which is 25 × 1024 × 1024. LIFO order serves the newest request first.
     */
    private void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(26214400); // 25 Mb
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        ImageLoader.getInstance().init(config.build());
    }

}
