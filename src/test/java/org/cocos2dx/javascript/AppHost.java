/*
 * Base for the Robolectric tests. Before each test it resets NativeManager's static registration
 * by reflection, then builds AppActivity through its full start-up lifecycle, whose onCreate
 * registers the handlers again. Tests then run queued main-looper work with idle(), read the
 * scripts sent to JS from the JS bridge's log tag with js(), and compare them with reply().
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velbetia.sdk.component.NativeManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts AppActivity under Robolectric, as Android does, and reads what the game's JS receives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        unregister();
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Robolectric keeps static fields from test to test: NativeManager goes back to its first state. */
    protected static void unregister() throws Exception {
        // The private field names are read by reflection, so renaming them in NativeManager makes
        // every test fail here.
        Field nativeMap = NativeManager.class.getDeclaredField("nativeMap");
        nativeMap.setAccessible(true);
        ((Map<?, ?>) nativeMap.get(null)).clear();
        Field isRegistered = NativeManager.class.getDeclaredField("isRegistered");
        isRegistered.setAccessible(true);
        isRegistered.setBoolean(null, false);
    }

    /** Runs the queued UI and GL work. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every script that evalString was given, in order. */
    protected static List<String> js() {
        List<String> scripts = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    /** The script that hands JS this code and JSON payload, its quotes escaped as the senders do. */
    protected static String reply(int code, String json) {
        // For example, 20000 and {"code":1} give NativeSavant.onNative(20000, "{\"code\":1}").
        return "NativeSavant.onNative(" + code + ", \"" + json.replace("\"", "\\\"") + "\")";
    }
}
