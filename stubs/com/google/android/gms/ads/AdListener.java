package com.google.android.gms.ads;

/** Stand-in for Google's Mobile Ads SDK, which is not served here: each callback does nothing unless overridden. */
public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdOpened() {}
    public void onAdClosed() {}
    public void onAdLeftApplication() {}
}
