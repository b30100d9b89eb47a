package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's AdRequest (com.google.android.gms:play-services-ads is not served
 * here). A request carries nothing.
 */
public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
