/*
 * Implements every activity lifecycle callback with an empty body, so receiving these callbacks
 * changes nothing on any screen.
 */
package com.zenrolio.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by Global for the app's screens; nothing in the app reads their lifecycle yet.
 */
public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    /**
     * Nothing is added to outState here; each activity's saved state is only what that activity
     * stores itself.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
