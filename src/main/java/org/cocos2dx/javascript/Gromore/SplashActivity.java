/*
 * Shows a splash ad on the app's main activity, using only static state. init saves the unit id,
 * finds the container view, builds the ad listener, then builds the manager with a load callback
 * and starts a load. A successful load shows the ad in the container and makes the container
 * visible. A failed load, a dismiss or a skip hides the container and destroys the manager, while
 * a failed show loads again.
 */
package org.cocos2dx.javascript.Gromore;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import kdy.jizhang.slyt.R;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Gromore.manager.AdSplashManager;

public class SplashActivity {
    private static FrameLayout mSplashContainer;
    // 是否强制加载开屏底部区域
    private static boolean mForceLoadBottom;
    private static GMSplashAdListener mSplashAdListener;
    private static final String TAG = "开屏广告";
    private static AdSplashManager mAdSplashManager;
    public static String splash_unit_id = "";

    /**
     * 隐藏SplashAd
     */
    protected static void HideSplashAd() {
        // Does nothing until initAdLoader has set the manager; afterwards the field still holds
        // the destroyed manager.
        if (mAdSplashManager != null) {
            mSplashContainer.setVisibility(View.GONE);
            mAdSplashManager.destroy();
        }
    }


    public static void init(String unit_id) {
        splash_unit_id = unit_id;
        // 开屏广告容器
        mSplashContainer = AppActivity._activity.findViewById(R.id.splash_container);
        // The listener must be built first, because initAdLoader passes the current
        // mSplashAdListener field to the manager.
        initListener();
        initAdLoader();
        if (mAdSplashManager != null) {
            mAdSplashManager.loadSplashAd(splash_unit_id);
        }
    }

    public static void initAdLoader() {
        mAdSplashManager = new AdSplashManager(AppActivity._activity, mForceLoadBottom, new GMSplashAdLoadCallback() {
            @Override
            public void onAdLoadTimeout() {
            }

            @Override
            public void onSplashAdLoadFail(AdError adError) {
                AppActivity.showToast("开屏广告广告加载失败");
                Log.d(TAG, adError.message);
                Log.e(TAG, "开屏广告 load splash ad error : " + adError.code + ", " + adError.message);
                // On failure the manager may hold no ad object, so the load infos are logged only
                // when one exists.
                if (mAdSplashManager.getSplashAd() != null) {
                    Log.d(TAG, "开屏广告 ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                }
                HideSplashAd();
            }

            @Override
            public void onSplashAdLoadSuccess() {
                AppActivity.showToast("开屏广告广告加载成功");
                Log.e(TAG, "开屏广告 load splash ad success ");
                mAdSplashManager.printInfo();
                //加载成功后立即展示开屏广告
                mAdSplashManager.getSplashAd().showAd(mSplashContainer);
                // The container is made visible only after the ad has been shown into it.
                mSplashContainer.setVisibility(View.VISIBLE);
            }
        }, mSplashAdListener);
    }

    public static void initListener() {
        mSplashAdListener = new GMSplashAdListener() {
            @Override
            public void onAdClicked() {
                Log.d(TAG, "开屏广告  onAdClicked");
            }

            @Override
            public void onAdDismiss() {

                Log.d(TAG, "开屏广告 onAdDismiss");
                HideSplashAd();
            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "开屏广告  onAdShow");
            }

            @Override
            public void onAdShowFail(AdError adError) {
                Log.d(TAG, "开屏广告 onAdShowFail");
                // Loads again through the same manager with the saved unit id, so a new failure
                // goes to the same load callback.
                if (mAdSplashManager != null)
                    mAdSplashManager.loadSplashAd(splash_unit_id);
            }

            @Override
            public void onAdSkip() {
                Log.d(TAG, "开屏广告 onAdSkip");
                HideSplashAd();
            }
        };
    }
}
