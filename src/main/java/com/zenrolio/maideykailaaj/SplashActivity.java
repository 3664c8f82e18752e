/*
 * Shows a splash screen, then opens MainActivity and finishes. Each onResume restarts a two-second
 * timer and onPause cancels it, so leaving early postpones the launch until the user returns.
 */
package com.zenrolio.maideykailaaj;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends BaseActivity {

    private long splashDelayMillis = 2000;
    private boolean paused = false;
    private final Handler splashHandler = new Handler();

    private Runnable launchMainRunnable = new Runnable() {
        @Override
        public void run() {
            navigateToMain();
        }
    };

    private void navigateToMain() {
        openActivity(MainActivity.class);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        // When the launcher starts the app and it is not the root of its task, the activity
        // finishes at once instead of stacking a second splash over the existing task.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }

        context = SplashActivity.this;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // A null context means initialize took the early finish path, so no analytics event is
        // logged.
        if (context == null) return;

        Bundle params = new Bundle();
        params.putString("item_name", "Splash Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", params);
    }

    @Override
    public void onBackPressed() {
        /*Nothing to do*/
    }

    @Override
    protected void onPause() {
        paused = true;
        splashHandler.removeCallbacks(launchMainRunnable);
        super.onPause();
    }

    @Override
    protected void onResume() {
        paused = false;
        splashHandler.removeCallbacks(launchMainRunnable);
        // The removal just above keeps at most one launch pending.
        splashHandler.postDelayed(launchMainRunnable, splashDelayMillis);
        super.onResume();
    }
}
