package com.google.android.gms.ads.reward;

/**
 * Stand-in for the ad service's RewardItem (com.google.android.gms:play-services-ads is not served
 * here). Nothing reads it.
 */
public class RewardItem {
}
