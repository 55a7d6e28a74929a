// Stand-in for the ad mediation SDK's splash ad (an ad service, not rebuilt). A load answers on the
// main looper after its caller returns: success for a unit id, an AdError for an empty one. showAd
// puts one solid placeholder view into the container, reports onAdShow, and reports onAdDismiss
// when the splash countdown ends.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;

import java.util.ArrayList;
import java.util.List;

public class GMSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;
    private static final int PLACEHOLDER_COLOR = 0xFFF5A623;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> adLoadInfoList = new ArrayList<String>();
    private final Activity activity;
    private final String unitId;
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final GMSplashAdLoadCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                AdError error = AdError.forUnitId(unitId);
                adLoadInfoList.add(unitId + ": " + (error == null ? "loaded" : error.message));
                if (error == null) {
                    callback.onSplashAdLoadSuccess();
                } else {
                    callback.onSplashAdLoadFail(error);
                }
            }
        });
    }

    public List<String> getAdLoadInfoList() {
        return adLoadInfoList;
    }

    public void showAd(ViewGroup container) {
        View placeholder = new View(activity);
        placeholder.setBackgroundColor(PLACEHOLDER_COLOR);
        container.removeAllViews();
        container.addView(placeholder, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss();
            }
        }, COUNTDOWN_MILLIS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
