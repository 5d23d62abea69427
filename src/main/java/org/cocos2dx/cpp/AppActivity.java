/*
 * Hosts the game and hands each lifecycle step to the single AdManager after the matching super
 * call. The test drives it through resume, pause and destroy and expects one ad log line per step.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;

import com.talrerex.comon.AdManager;

/**
 * The launcher activity. GameJniHelper posts every call through act, so onCreate sets it before
 * the ads are initialized.
 */
public class AppActivity extends Activity {

    public static AppActivity act;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        act = this;
        AdManager.getInstance().initAd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.getInstance().onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.getInstance().onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().onDestroy(this);
    }
}
