package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's interstitial ad (com.google.android.gms:play-services-ads is not
 * served here). loadAd makes an ad loaded; show() on a loaded ad closes it at once.
 */
public class InterstitialAd {

    private boolean loaded = false;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Closes at once; real ads await the user.
     */
    public void show() {
        if (loaded) {
            loaded = false;
            if (adListener != null) adListener.onAdClosed();
        }
    }
}
