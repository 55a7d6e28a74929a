// Stand-in for the ad mediation SDK's rewarded video ad (an ad service, not rebuilt). A load
// answers on the main looper after its caller returns: success for a unit id, an AdError for an
// empty one. Showing a loaded ad on a live activity plays no video: it reports shown, then reward
// earned and closed, as a fully watched video would; otherwise the show fails.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;

public class GMRewardAd {
    public static final int ERROR_CODE_NOT_READY = 40002;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String unitId;
    private boolean loaded;
    private GMRewardedAdListener listener;

    public GMRewardAd(String unitId) {
        this.unitId = unitId;
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final GMRewardedAdLoadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdError.forUnitId(unitId);
                loaded = error == null;
                if (loaded) {
                    callback.onRewardVideoAdLoad();
                } else {
                    callback.onRewardVideoLoadFail(error);
                }
            }
        });
    }

    public void showRewardAd(Activity activity) {
        if (!loaded || activity == null || activity.isFinishing()) {
            listener.onRewardedAdShowFail(new AdError(ERROR_CODE_NOT_READY, "ad not ready to show"));
            return;
        }
        listener.onRewardedAdShow();
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVerify();
                listener.onRewardedAdClosed();
            }
        });
    }
}
