/*
 * Home screen with four section buttons, an options menu, a settings dialog and a back-press
 * rating prompt. Each section button records a section code, sets pendingNavigation and shows an
 * interstitial ad. The actual navigation happens in the ad callbacks, when the ad closes or fails.
 * The settings dialog edits weeklyReminder, which is committed to the "is_weekly" preference and
 * the weekly alarm on confirm and reverted on cancel. paused decides whether a failed ad is
 * reloaded at once or on the next onResume.
 */
package com.zenrolio.maideykailaaj;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import com.zenrolio.helper.AppExceptionHandling;
import com.zenrolio.helper.GoogleAds;
import com.zenrolio.listener.DialogClickListener;
import com.zenrolio.listener.InterstitialAdListener;
import com.zenrolio.listener.OptionDialogClickListener;
import com.zenrolio.sharedPreference.SharedPref;

public class MainActivity extends BaseActivity implements DialogClickListener, InterstitialAdListener {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.adView)
    AdView mAdView;
    /**
     * Section codes: 1 videos, 2 images, 3 tips, 4 calculator. openSelectedSection maps them to
     * screens.
     */
    private int selectedSection = 1;
    /**
     * Set by each section click and cleared in openSelectedSection. Only the failure callback
     * checks it, since a closed ad navigates unconditionally.
     */
    private boolean pendingNavigation = false;
    /**
     * True between onPause and onResume. While it is true, a failed ad is not reloaded, and
     * onResume loads one instead.
     */
    private boolean paused = false;

    //settings variable
    private boolean weeklyReminder = true;

    /**
     * Clears the flag first, so a later failure callback does not navigate a second time. Unknown
     * codes open nothing.
     */
    private void openSelectedSection() {
        pendingNavigation = false;
        switch (selectedSection) {
            case 1:
                openActivity(VideosListActivity.class);
                break;
            case 2:
                openActivity(ImageGridActivity.class);
                break;
            case 3:
                openActivity(TipsListActivity.class);
                break;
            case 4:
                openActivity(BmiCalculatorActivity.class);
                break;
            default:
                break;
        }
    }

    private void shareApp() {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Constants.appName);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, Constants.shareText);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));
    }

    private void openMoreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Constants.developerUrl));
        startActivity(intent);
    }

    /**
     * Tries marketUrl first. If no activity handles it, startActivity throws
     * ActivityNotFoundException and playStoreUrl is opened instead.
     */
    private void openRateUs() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.marketUrl));
            startActivity(intent);
        } catch (ActivityNotFoundException anf) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(Constants.playStoreUrl));
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initialize(Bundle savedInstanceState) {
        context = MainActivity.this;
        exceptionHandler = new AppExceptionHandling(context, null, false);
        weeklyReminder = SharedPref.getInstance(context).getBoolean("is_weekly", true);

        // Runs only on the first launch. The stored flag keeps later launches from resetting the
        // alarm.
        if (!SharedPref.getInstance(context).getBoolean("is_alarms_set", false)) {
            Constants.resetWeeklyAlarm(context);
            SharedPref.getInstance(context).saveBoolean("is_alarms_set", true);
        }
    }

    @Override
    public void onRateUsConfirmed() {
        // Recorded before opening the store, so later back presses exit directly.
        SharedPref.getInstance(context).saveBoolean("is_rateus_shown", true);
        openRateUs();
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolBar);
        getSupportActionBar().setTitle(null);
        googleAds = new GoogleAds(this, mAdView);
        // Registering this activity as the listener routes the ad callbacks to
        // onInterstitialClosed and onInterstitialFailed, which carry out the navigation.
        googleAds.createInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);

        Bundle params = new Bundle();
        params.putString("item_name", "Main Screen");
        ((Global) getApplication()).analytics.logEvent("view_item", params);
    }

    @Override
    public void onExitConfirmed() {
        finish();
    }

    public void calculatorOnClick(View view) {
        pendingNavigation = true;
        selectedSection = 4;
        // Navigation waits for the ad callbacks, with selectedSection already set to 4.
        googleAds.showInterstitial(false);
    }

    @Override
    public void onInterstitialLoaded() {
    }

    @Override
    public void onInterstitialClosed() {
        // Requests the next ad before leaving for the chosen section.
        googleAds.loadInterstitialAd(false);
        openSelectedSection();
    }

    @Override
    public void onInterstitialFailed() {
        // Reloads only in the foreground. Navigates only if a section click is waiting, so
        // failures from background loads move nowhere.
        if (!paused) googleAds.loadInterstitialAd(false);
        if (pendingNavigation) {
            openSelectedSection();
        }
    }

    @Override
    public void onAdImpression() {
    }

    public void showSettingsDialog() {
        AppExceptionHandling exception = new AppExceptionHandling(this, new OptionDialogClickListener() {
            @Override
            public void onConfirm() {
                // Acts only when the choice differs from the stored value. For example, stored
                // true and option 1 chosen gives weeklyReminder false: "is_weekly" is saved as
                // false, the alarm is cancelled and "Off" is logged.
                if (SharedPref.getInstance(context).getBoolean("is_weekly", true) != weeklyReminder) {
                    SharedPref.getInstance(context).saveBoolean("is_weekly", weeklyReminder);
                    String contentValue;
                    // Set Weekly Reminder
                    if (weeklyReminder) {
                        contentValue = "On";
                        // Any existing alarm is cancelled before the weekly alarm is scheduled
                        // again.
                        Constants.cancelWeeklyAlarm(MainActivity.this);
                        Constants.scheduleWeeklyAlarm(MainActivity.this);
                    } else {
                        contentValue = "Off";
                        Constants.cancelWeeklyAlarm(MainActivity.this);
                    }

                    Bundle params = new Bundle();
                    params.putString("content_type", contentValue);
                    ((Global) getApplication()).analytics.logEvent("select_content", params);
                }
            }

            @Override
            public void onOptionSelected(int selectedIndex) {
                // Index 0 turns the reminder on. Any other index turns it off.
                weeklyReminder = selectedIndex == 0;
            }

            @Override
            public void onCancel() {
                // Discards the choice in the dialog by reloading the stored value.
                weeklyReminder = SharedPref.getInstance(context).getBoolean("is_weekly", true);
            }
        });

        // The dialog opens on the current working value.
        exception.showOnOffChoice(weeklyReminder);
    }

    public void imagesOnClick(View view) {
        pendingNavigation = true;
        selectedSection = 2;
        googleAds.showInterstitial(false);
    }

    public void moreAppsOnClick(View view) {
        openMoreApps();
    }

    @Override
    public void onBackPressed() {
        // Once the rating has been confirmed, back exits. Until then it shows a rating dialog
        // whose answers come back through onRateUsConfirmed or onExitConfirmed.
        if (SharedPref.getInstance(context).getBoolean("is_rateus_shown", false)) {
            finish();
        } else {
            AppExceptionHandling exception = new AppExceptionHandling(this, this);
            exception.showMessage("Rating & Feedback", "We would like to know your experience, please give us your feedback.");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_settings:
                showSettingsDialog();
                return true;
            case R.id.action_share:
                shareApp();
                return true;
            case R.id.action_about:
                openActivity(AboutActivity.class);
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Loads an ad only if none is ready, so coming back does not request a second one.
        if (!googleAds.isInterstitialLoaded()) googleAds.loadInterstitialAd(false);
    }

    public void rateUsOnClick(View view) {
        openRateUs();
    }

    public void tipsOnClick(View view) {
        pendingNavigation = true;
        selectedSection = 3;
        googleAds.showInterstitial(false);
    }

    public void videosOnClick(View view) {
        pendingNavigation = true;
        selectedSection = 1;
        googleAds.showInterstitial(false);
    }

}
