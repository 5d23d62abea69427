package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/** Stand-in for Google's Mobile Ads SDK, which is not served here: a grey 50 dp strip that loads through an InterstitialAd of its unit. */
public class AdView extends View {
    private final InterstitialAd ad;

    public AdView(Context context) {
        super(context);
        ad = new InterstitialAd(context);
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    /**
     * Ignored in this stub, so every banner is the fixed grey strip; the SDK's AdView takes its
     * size from this.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }

    public void resume() {
        Log.d("Ads", "resume banner");
    }

    public void pause() {
        Log.d("Ads", "pause banner");
    }

    public void destroy() {
        Log.d("Ads", "destroy banner");
    }
}
