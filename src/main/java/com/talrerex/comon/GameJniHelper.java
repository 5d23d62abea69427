/*
 * Static methods, kept by @Keep so that shrinking neither removes nor renames them, that give
 * outside callers access to ads, toasts, sharing, the store page and the exit dialog. Each action
 * that touches views is posted to the UI thread through AppActivity.act, so that field must be set
 * before any call. The two boolean queries instead read AdManager's volatile flags directly on the
 * caller's thread. Show calls return before the ad appears, so callers poll isCanShowVideoAdStatic
 * before showing and isShowVideoAdCompleteStatic afterwards.
 */
package com.talrerex.comon;

import android.support.annotation.Keep;
import android.widget.Toast;

import com.talrerex.mmttt.R;

import org.cocos2dx.cpp.AppActivity;

@Keep
public class GameJniHelper {
    public static void showInterstitialAdStatic(){
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showInterstitialAd();
            }
        });

    }

    public static boolean isCanShowVideoAdStatic (){
        return AdManager.getInstance().isCanShowVideoAd();
    }

    /**
     * Stays true only for about six seconds after the rewarded video closes, so it must be polled
     * soon after the video ends.
     */
    public static boolean isShowVideoAdCompleteStatic(){
        return AdManager.getInstance().isShowVideoAdComplete();
    }

    public static void showRewardedVideoAdStatic(){
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showRewardedVideoAd();
            }
        });


    }

    public static void showBannerVideoAdStatic(){
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().showBannerVideoAd();
            }
        });
    }

    public static void hideBannerVideoAdStatic() {
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdManager.getInstance().hideBannerVideoAd();
            }
        });
    }

    /**
     * msg is final so the posted runnable can capture it and show it later on the UI thread.
     */
    public static void showToastStatic(final String msg){
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppActivity.act,msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void shareStatic(){
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The shared text is the app name plus a store details address built from this
                // app's package name.
                ComMyUtil.share(AppActivity.act, AppActivity.act.getString(R.string.app_name),"http://play.google.com/store/apps/details?id="+AppActivity.act.getPackageName());
            }
        });
    }

    public static void launchAppDetailStatic(){
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passes this app's package name and the store app's package name to
                // ComMyUtil.launchAppDetail.
                ComMyUtil.launchAppDetail(AppActivity.act,AppActivity.act.getPackageName(),"com.android.vending");
            }
        });
    }

    public static void showExitDialogStatic(){
        AppActivity.act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ComMyUtil.showExitDialog(AppActivity.act);
            }
        });
    }
}
