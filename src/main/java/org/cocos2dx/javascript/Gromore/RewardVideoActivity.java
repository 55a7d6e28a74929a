/*
 * Runs one rewarded video per init call. init stores the unit id and builds a fresh listener, then
 * starts a load whose success callback shows the ad on AppActivity._activity. Results reach JS
 * only through sendResult: a failed load or a failed show sends code 0, and reward verification
 * sends 1. Showing or closing only logs, so a video closed without a reward sends nothing.
 */
package org.cocos2dx.javascript.Gromore;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;

import org.cocos2dx.javascript.AppActivity;

public class RewardVideoActivity {
    /**
     * Replaced on every init; each ad is handed the listener object that was current when it was
     * created.
     */
    private static GMRewardedAdListener mRewardedAdListener;
    private static final String TAG = "激励视频广告";
    public static String reward_unit_id = "";

    /**
     * Loads a rewarded ad for the unit id and shows it once loaded. JS gets code 1 when the reward
     * is earned and code 0 when the load or the show fails.
     */
    public static void init(String unit_id) {
        // Order matters: the listener must exist before initAdLoader hands it to the new ad, or
        // the ad would get null.
        reward_unit_id = unit_id;
        initListener();
        initAdLoader();
    }

    public static void initAdLoader() {
        // Each load shows its own ad, even when a later init has started another meanwhile.
        final GMRewardAd rewardAd = new GMRewardAd(reward_unit_id);
        rewardAd.setRewardAdListener(mRewardedAdListener);
        rewardAd.loadAd(new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                Log.d(TAG, "激励视频广告 load reward ad success");
                // Shows on whichever activity onCreate last stored. If that activity is finishing,
                // the show fails and JS gets code 0, as AndroidUtilTest checks.
                rewardAd.showRewardAd(AppActivity._activity);
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                Log.e(TAG, "激励视频广告 load reward ad error : " + adError.code + ", " + adError.message);
                sendResult(0);
            }
        });
    }

    public static void initListener() {
        mRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardedAdShow() {
                Log.d(TAG, "激励视频广告 onRewardedAdShow");
            }

            @Override
            public void onRewardedAdShowFail(AdError adError) {
                Log.e(TAG, "激励视频广告 onRewardedAdShowFail : " + adError.code + ", " + adError.message);
                sendResult(0);
            }

            @Override
            public void onRewardVerify() {
                Log.d(TAG, "激励视频广告 onRewardVerify");
                sendResult(1);
            }

            @Override
            public void onRewardedAdClosed() {
                Log.d(TAG, "激励视频广告 onRewardedAdClosed");
            }
        };
    }

    // 结果经 AndroidUtil 处理器发给 js
    private static void sendResult(int code) {
        // The quotes are escaped here with backslashes, so code 1 becomes the text {\"code\":1},
        // the form the tests expect inside NativeSavant.onNative(990003, ...).
        NativeManager.getNative(Func.ANDROID_REWARDED_VIEW_AD).onSend(Func.ANDROID_REWARDED_VIEW_AD, "{\\\"code\\\":" + code + "}");
    }
}
