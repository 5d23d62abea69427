package com.google.android.gms.ads;

/** Stand-in for Google's Mobile Ads SDK, which is not served here. */
public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
