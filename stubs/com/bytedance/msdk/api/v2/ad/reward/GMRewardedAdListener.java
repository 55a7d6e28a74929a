// Stand-in for the ad mediation SDK's rewarded ad listener (an ad service, not rebuilt).
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.AdError;

public interface GMRewardedAdListener {
    void onRewardedAdShow();

    void onRewardedAdShowFail(AdError adError);

    void onRewardVerify();

    void onRewardedAdClosed();
}
