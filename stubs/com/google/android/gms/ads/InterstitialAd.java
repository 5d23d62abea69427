package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Google's Mobile Ads SDK, which is not served here. A load answers on the main
 * looper after 1 s, as a fetch would: loaded, or failed with error code 2 (network) when the
 * device has no active network. AdView and the rewarded video ad load and show through it.
 */
public class InterstitialAd {
    private static final String TAG = "Ads";

    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.d(TAG, "load " + adUnitId);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                loaded = manager.getActiveNetworkInfo() != null;
                if (loaded) {
                    Log.d(TAG, "loaded " + adUnitId);
                    adListener.onAdLoaded();
                } else {
                    Log.d(TAG, "failed to load " + adUnitId + ": error 2");
                    adListener.onAdFailedToLoad(2);
                }
            }
        }, 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays the ad: opened, then closed. An ad is shown once; one that is not loaded does nothing. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d(TAG, "show " + adUnitId);
        adListener.onAdOpened();
        // Closed follows opened at once here, with nothing shown; in the SDK, onAdClosed comes
        // only when the user dismisses the full-screen ad.
        adListener.onAdClosed();
    }
}
