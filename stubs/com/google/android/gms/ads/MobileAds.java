package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;

/** Stand-in for Google's Mobile Ads SDK, which is not served here. */
public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.d("Ads", "initialize " + appId);
    }

    /**
     * Each call gives a new instance here; the SDK returns one shared instance.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
