package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Stand-in for Google's Mobile Ads SDK, which is not served here. It loads through an
 * InterstitialAd; a show plays opened, started, completed, rewarded, closed, in that order.
 */
public class RewardedVideoAd {
    private final InterstitialAd ad;

    public RewardedVideoAd(Context context) {
        ad = new InterstitialAd(context);
    }

    public void setRewardedVideoAdListener(final RewardedVideoAdListener listener) {
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                // All four fire together the moment the show begins; the SDK spaces them over the
                // video's playback and rewards only once it is watched.
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoCompleted();
                listener.onRewarded(new RewardItem() {});
            }

            @Override
            public void onAdClosed() {
                listener.onRewardedVideoAdClosed();
            }
        });
    }

    public void loadAd(String adUnitId, AdRequest request) {
        ad.setAdUnitId(adUnitId);
        ad.loadAd(request);
    }

    public boolean isLoaded() {
        return ad.isLoaded();
    }

    public void show() {
        ad.show();
    }

    public void resume(Context context) {
        Log.d("Ads", "resume rewarded video");
    }

    public void pause(Context context) {
        Log.d("Ads", "pause rewarded video");
    }

    public void destroy(Context context) {
        Log.d("Ads", "destroy rewarded video");
    }
}
