/*
 * Receives an interstitial's load, close, failure and impression events.
 */
package com.zenrolio.listener;

public interface InterstitialAdListener {
    void onInterstitialLoaded();

    void onInterstitialClosed();

    void onInterstitialFailed();

    void onAdImpression();
}
