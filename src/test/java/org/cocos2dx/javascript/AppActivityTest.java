/*
 * Checks the state AppActivity is in after AppHost's setup. A handler exists for every message
 * type, and the content view holds the launch image followed by the view with the given id. The
 * splash ad appears in that view and disappears after GMSplashAd's countdown. A later splash load
 * with an empty unit id fails with a toast and leaves the view hidden.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType;

import java.time.Duration;

import org.cocos2dx.javascript.Gromore.SplashActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AppActivityTest extends AppHost {
    @Test
    public void startRegistersHandlersAndShowsLaunchBackgroundUnderSplashContainer() {
        int[] types = {NativeType.GAME_CONFIG, NativeType.INIT_SDK, NativeType.LOGIN, NativeType.LOGOUT,
                NativeType.SWITCH_ACC, NativeType.PAY, NativeType.SUBMIT_DATA, NativeType.FLOAT_WIN,
                NativeType.EXIT, NativeType.ANDROID, NativeType.CHECK_WORDS};
        for (int type : types) {
            // getNative takes a message code, so type * 100 is the first code of each type.
            assertNotNull("handler " + type, NativeManager.getNative(type * 100));
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        ImageView background = (ImageView) content.getChildAt(0);
        assertEquals(2131100192, shadowOf(background.getDrawable()).getCreatedFromResId());
        assertSame(activity.findViewById(2131166312), content.getChildAt(1));
    }

    @Test
    public void splashAdShowsInContainerThenHidesWhenDismissed() {
        View container = activity.findViewById(2131166312);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, ((ViewGroup) container).getChildCount());
        // Advancing the main looper by the countdown runs the ad's delayed dismiss.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.COUNTDOWN_MILLIS));
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void splashAdLoadFailsForEmptyUnitIdAndContainerStaysHidden() {
        // The startup splash is dismissed first, so only the failing load below acts on the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GMSplashAd.COUNTDOWN_MILLIS));
        SplashActivity.init("");
        idle();
        assertEquals("开屏广告广告加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(2131166312).getVisibility());
    }
}
