/*
 * Holds at most one GMSplashAd at a time for the callbacks given at construction. loadSplashAd
 * releases any earlier ad, then creates, wires and loads a new one. The caller fetches that ad
 * with getSplashAd to show it once the load callback reports success. destroy releases and forgets
 * the ad; a second call does nothing.
 */
package org.cocos2dx.javascript.Gromore.manager;

import android.app.Activity;
import android.util.Log;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

/**
 * Loads the splash ad for SplashActivity. Each load replaces the previous ad.
 */
public class AdSplashManager {
    private static final String TAG = "开屏广告";
    private Activity mActivity;
    // 是否强制加载开屏底部区域
    private boolean mForceLoadBottom;
    private GMSplashAdLoadCallback mSplashAdLoadCallback;
    private GMSplashAdListener mSplashAdListener;
    private GMSplashAd mSplashAd;

    public AdSplashManager(Activity activity, boolean forceLoadBottom, GMSplashAdLoadCallback splashAdLoadCallback, GMSplashAdListener splashAdListener) {
        mActivity = activity;
        mForceLoadBottom = forceLoadBottom;
        mSplashAdLoadCallback = splashAdLoadCallback;
        mSplashAdListener = splashAdListener;
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    public void loadSplashAd(String unitId) {
        destroy();
        mSplashAd = new GMSplashAd(mActivity, unitId);
        mSplashAd.setAdSplashListener(mSplashAdListener);
        mSplashAd.loadAd(mSplashAdLoadCallback);
    }

    public void printInfo() {
        if (mSplashAd != null) {
            Log.d(TAG, "forceLoadBottom: " + mForceLoadBottom + ", ad load infos: " + mSplashAd.getAdLoadInfoList());
        }
    }

    public void destroy() {
        if (mSplashAd != null) {
            mSplashAd.destroy();
            // Clearing the field makes getSplashAd return null and printInfo skip until the next
            // load.
            mSplashAd = null;
        }
    }
}
