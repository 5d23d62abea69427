package com.google.android.gms.ads;

/** Stand-in for Google's Mobile Ads SDK, which is not served here. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
