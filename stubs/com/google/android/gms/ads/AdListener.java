package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdListener (com.google.android.gms:play-services-ads is not served
 * here).
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
