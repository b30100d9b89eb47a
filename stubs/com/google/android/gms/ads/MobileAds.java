package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/**
 * Stand-in for the ad service's MobileAds (com.google.android.gms:play-services-ads is not served
 * here).
 */
public class MobileAds {

    /**
     * Returns a new instance on each call, unlike the real method, which gives a singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
