/*
 * Holds the Mobile Ads app ID and the three ad unit IDs that AdManager passes to the SDK when it
 * initializes and loads each ad.
 */
package com.talrerex.comon;

public class Constant {
    public static final String admobkey = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    public static final String admobInterstitialAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/INTERSTITIAL_AD_UNIT_ID";
    public static final String admobRewardedVideoAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/REWARDED_AD_UNIT_ID";
    public static final String admobBannerAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/BANNER_AD_UNIT_ID";
}
