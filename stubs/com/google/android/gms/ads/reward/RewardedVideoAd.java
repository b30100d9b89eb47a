package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the ad service's rewarded video (com.google.android.gms:play-services-ads is not
 * served here). loadAd makes a video loaded; show() on a loaded video runs it through at once:
 * it opens, starts, completes, rewards and closes. destroy() drops the video and its listener.
 */
public class RewardedVideoAd {

    private boolean loaded = false;
    private RewardedVideoAdListener listener;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    /**
     * Calls back synchronously and never fails; real loading is asynchronous.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        loaded = true;
        if (listener != null) listener.onRewardedVideoAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded || listener == null) return;
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewardedVideoCompleted();
        listener.onRewarded(new RewardItem());
        listener.onRewardedVideoAdClosed();
    }

    public void destroy(Context context) {
        loaded = false;
        listener = null;
    }
}
