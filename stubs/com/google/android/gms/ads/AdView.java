package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the ad service's banner view (com.google.android.gms:play-services-ads is not
 * served here). A loaded banner shows the word "Ad"; destroy() takes it away.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads at once, not asynchronously.
     */
    public void loadAd(AdRequest adRequest) {
        setText("Ad");
    }

    public void destroy() {
        setText("");
    }
}
