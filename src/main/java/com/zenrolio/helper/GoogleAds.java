package com.zenrolio.helper;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zenrolio.listener.InterstitialAdListener;

/**
 * Loads the screen's banner, and holds the screen's interstitial whose events reach the
 * InterstitialAdListener.
 */
public class GoogleAds {

    private final Context context;
    private InterstitialAd interstitialAd;
    private InterstitialAdListener interstitialAdListener;

    public GoogleAds(Context context, AdView adView) {
        this.context = context;
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void createInterstitialAd(String unitId) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(unitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialAdListener.onInterstitialLoaded();
            }

            @Override
            public void onAdClosed() {
                interstitialAdListener.onInterstitialClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                interstitialAdListener.onInterstitialFailed();
            }

            @Override
            public void onAdImpression() {
                interstitialAdListener.onAdImpression();
            }
        });
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        interstitialAdListener = listener;
    }

    // Every caller passes false for the flag; it changes nothing here.
    public void loadInterstitialAd(boolean flag) {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isInterstitialLoaded() {
        return interstitialAd.isLoaded();
    }

    /**
     * With no ad loaded the screen goes on at once, as if the ad had closed. Every caller passes
     * false for the flag; it changes nothing here.
     */
    public void showInterstitial(boolean flag) {
        if (interstitialAd.isLoaded())
            interstitialAd.show();
        else
            interstitialAdListener.onInterstitialClosed();
    }
}
