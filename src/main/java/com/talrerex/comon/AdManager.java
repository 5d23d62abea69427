/*
 * Keeps one shared object that loads and shows three kinds of Mobile Ads: a rewarded video, an
 * interstitial, and a top banner laid over the activity's content. initAd must run first, with the
 * activity, because it initializes the SDK and builds every ad. After that, each show method
 * displays its ad if it is ready and otherwise only requests a new load. Listener callbacks set
 * the flags isLoaded, isShowComplete and mBannerLoaded, which callers poll through the is…
 * getters. The rewarded and interstitial ads reload after they close, and the banner retries after
 * a failed load; the activity's resume, pause and destroy must be forwarded to the matching on…
 * methods.
 */
package com.talrerex.comon;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AdManager {

    private RewardedVideoAd mRewardedVideoAd;
    private InterstitialAd mInterstitialAd;

    private AdView bannerAdView;

    /**
     * Set by listener callbacks and read by GameJniHelper on the caller's own thread without a
     * switch to the UI thread, hence volatile.
     */
    private volatile boolean isShowComplete;
    private volatile boolean isLoaded;

    private RelativeLayout bannerLayout;

    public AdManager(){
        isShowComplete = false;
        isLoaded = false;
        mBannerLoaded = false;
    }

    private static AdManager adManager = null;
    /**
     * Creates the single shared instance on first use. The second null check inside the lock stops
     * two threads that both saw null from each creating an instance.
     */
    public static AdManager getInstance(){
        if (adManager == null){
            synchronized (AdManager.class) {
                if (adManager == null) {
                    adManager = new AdManager();
                }
            }
        }
        return adManager;
    }

    public void initAd(Activity context){
        MobileAds.initialize(context,Constant.admobkey);
        initRewardedVideoAd(context);
        initInterstitialAd(context);
        initBannerAd(context);
    }

    /**
     * Written only by the banner listener; showBannerVideoAd reveals the banner only once this is
     * true.
     */
    private boolean mBannerLoaded;
    private void initBannerAd(Activity context){
        bannerLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams parentLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // The full-screen overlay is added on top of the activity's existing content and starts
        // hidden, so the banner appears only when showBannerVideoAd makes it visible.
        context.addContentView(bannerLayout,parentLayoutParams);
        bannerLayout.setVisibility(View.GONE);

        bannerAdView = new AdView(context);
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.setAdUnitId(Constant.admobBannerAdId);
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mBannerLoaded = true;
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                mBannerLoaded = false;
                // retry loading the banner after 60 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadBannerAd();
                    }
                }, 60000);
            }

            @Override public void onAdOpened() {}
            @Override public void onAdClosed() {}
            @Override public void onAdLeftApplication() {}
        });
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pins the banner to the top edge of the overlay, centred horizontally.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        bannerLayout.addView(bannerAdView, layoutParams);

        loadBannerAd();
    }

    public void initRewardedVideoAd(Context context) {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                isLoaded = true;
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.d("AdDebug","onRewardedVideoAdClosed");
                // The reset and reload wait 6000 ms. For about six seconds after the video closes,
                // isShowComplete still reports whether the reward was earned, which leaves pollers
                // a window to read it. After that, both flags are cleared and a fresh video is
                // requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isShowComplete = false;
                        isLoaded = false;
                        loadRewardedVideoAd();
                    }
                },6000);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                // This is the only place isShowComplete becomes true, so closing the video early
                // leaves it false.
                isShowComplete = true;
                Log.d("AdDebug","onRewarded");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.d("AdDebug","onRewardedVideoAdLeftApplication");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                Log.d("AdDebug","onRewardedVideoAdFailedToLoad"+errorCode);
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.d("AdDebug","onRewardedVideoCompleted");
            }
        });
        loadRewardedVideoAd();
    }

    public void initInterstitialAd(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(Constant.admobInterstitialAdId);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next interstitial as soon as one closes, so a later
                // showInterstitialAd usually finds one ready.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The null check turns this into a no-op if initRewardedVideoAd has not run yet.
     */
    private void loadRewardedVideoAd() {
        if (mRewardedVideoAd != null)
        mRewardedVideoAd.loadAd(Constant.admobRewardedVideoAdId,
                new AdRequest.Builder().build());
    }

    private void loadInterstitialAd() {
        if (mInterstitialAd != null)
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    private void loadBannerAd(){
        if (bannerAdView != null) {
            bannerAdView.loadAd(new AdRequest.Builder().build());
        }
    }

    public void showInterstitialAd(){
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("AdDebug", "The interstitial wasn't loaded yet.Interstitial");
            loadInterstitialAd();
        }
    }

    /**
     * If the video is not ready, nothing is shown and only a load is requested. Callers should
     * check isCanShowVideoAd first and call again later.
     */
    public void showRewardedVideoAd(){
        if (mRewardedVideoAd != null && mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Log.d("AdDebug", "The interstitial wasn't loaded yet.RewardedVideo");
            loadRewardedVideoAd();
        }
    }

    /**
     * When the banner is not loaded yet, this only requests a load; a later call is needed to make
     * it visible.
     */
    public void showBannerVideoAd(){
        if (bannerAdView != null && mBannerLoaded) {
            bannerLayout.setVisibility(View.VISIBLE);
        } else {
            loadBannerAd();
        }
    }

    /**
     * Hides the overlay whenever the banner view exists, whatever its load state.
     */
    public void hideBannerVideoAd(){
        if (bannerAdView != null) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            loadBannerAd();
        }
    }

    /**
     * True from the rewarded load callback until six seconds after the video closes, including
     * while it is playing.
     */
    public boolean isCanShowVideoAd() {
        return isLoaded;
    }

    public boolean isShowVideoAdComplete() {
        return isShowComplete;
    }

    public boolean isBannerLoaded() {
        return mBannerLoaded;
    }

    /**
     * The rewarded video ad and the banner receive the activity lifecycle calls; at destroy the
     * banner is dropped so its views do not keep the dead activity.
     */
    public void onResume(Activity activity){
        if (mRewardedVideoAd != null){
            mRewardedVideoAd.resume(activity);
        }
        if (bannerAdView != null){
            bannerAdView.resume();
        }
    }

    public void onPause(Activity activity){
        if (mRewardedVideoAd != null){
            mRewardedVideoAd.pause(activity);
        }
        if (bannerAdView != null){
            bannerAdView.pause();
        }
    }

    public void onDestroy(Activity activity){
        if (mRewardedVideoAd != null){
            mRewardedVideoAd.destroy(activity);
        }
        if (bannerAdView != null){
            bannerAdView.destroy();
        }
        // With both references cleared, later banner show, hide and load calls do nothing until
        // initAd runs again, because each one checks bannerAdView for null.
        bannerAdView = null;
        bannerLayout = null;
    }

}
