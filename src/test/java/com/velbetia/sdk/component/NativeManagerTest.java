/*
 * Covers NativeManager routing: a message code divided by 100 picks the handler type. So 80000 and
 * 80001 both reach type 800's handler, 990005 reaches 9900 (AndroidUtil), and 99 gives type 0,
 * which has none. Also checks what happens with no handler, how addClass replaces one, and that
 * registering twice changes nothing.
 */
package com.velbetia.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velbetia.sdk.AndroidUtil;
import com.velbetia.sdk.CheckWords;

import org.cocos2dx.javascript.AppHost;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class NativeManagerTest extends AppHost {
    /**
     * Registered under this annotation's type, not addClass's first argument, so messages 10000 to
     * 10099 reach it.
     */
    @Nativeor(nativeType = NativeType.GAME_CONFIG)
    public static class Recorder implements BaseNative {
        /**
         * Static so the test can read what the instance created by NativeManager received.
         */
        static String received;

        @Override
        public void onSend(int nativeType, String params) {
        }

        @Override
        public void onMessage(int nativeType, String params) {
            received = nativeType + " " + params;
        }
    }

    @Test
    public void codeRoutesToItsTypeByDividingBy100() {
        assertSame(NativeManager.getNative(80000), NativeManager.getNative(80001));
        assertTrue(NativeManager.getNative(990005) instanceof AndroidUtil);
        assertTrue(NativeManager.getNative(100000) instanceof CheckWords);
        assertNull(NativeManager.getNative(99));
    }

    @Test
    public void codeWithNoHandlerOrBeforeRegisterIsLoggedAndNothingSent() throws Exception {
        NativeManager.onMessage("12345", "");
        unregister();
        NativeManager.onMessage("10000", "");
        idle();
        assertEquals(0, js().size());
        // Both the unknown code 12345 (type 123) and 10000 after unregister() only log this text.
        assertTrue(ShadowLog.getLogsForTag("hy").stream().anyMatch(item -> item.msg.equals("未注册执行器")));
    }

    @Test
    public void addClassRegistersUnderItsAnnotationAndReplacesTheHandler() {
        NativeManager.addClass(0, Recorder.class);
        NativeManager.onMessage("10000", "x");
        assertEquals("10000 x", Recorder.received);
        assertEquals(0, js().size());
    }

    @Test
    public void registerAgainKeepsTheFirstHandlerOfEachType() {
        BaseNative first = NativeManager.getNative(20000);
        NativeManager.register(activity);
        assertSame(first, NativeManager.getNative(20000));
    }
}
