/*
 * Sends the first code of each top-level message type (the type times 100) and checks how the
 * handler answers. Game config and the float-window codes answer at once. SDK init,
 * launch-background hiding, logout and account switch answer only after idle(). Login, pay,
 * submit, exit and word check only log under the tag "hy" and never reply. InitSdk's callback
 * answers only after JS has sent 20000.
 */
package com.velbetia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.velbetia.sdk.component.NativeManager;

import java.util.Arrays;

import org.cocos2dx.javascript.AppHost;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HandlersTest extends AppHost {
    private static final String CODE_1 = "{\"code\":1}";

    @Test
    public void gameConfigAnswersWithInstalledVersionCode() {
        NativeManager.onMessage("10000", "");
        // Asserted without idle(), so this reply is sent synchronously.
        assertEquals(Arrays.asList(reply(10000, "{\"pf\":\"yoFunc_android\",\"version\":\"1.1.1.1\","
                + "\"update_pf\":\"hlw_yoFunc_android_release\",\"packVersion\":100,\"sys\":1}")), js());
    }

    @Test
    public void initSdkAnswersOnTheGlThread() {
        NativeManager.onMessage("20000", "");
        assertEquals(0, js().size());
        idle();
        assertEquals(Arrays.asList(reply(20000, CODE_1)), js());
    }

    @Test
    public void sdkInitCallbackAnswersOnlyOnceJsHasAsked() {
        InitSdk initSdk = (InitSdk) NativeManager.getNative(20000);
        initSdk.onInit(0, "");
        idle();
        // A callback before JS has asked sends nothing, even after the queue runs.
        assertEquals(0, js().size());
        NativeManager.onMessage("20000", "");
        initSdk.onInit(0, "");
        // After JS has asked, each callback sends code 1, including this failure with code -1.
        initSdk.onInit(-1, "failed");
        idle();
        assertEquals(Arrays.asList(reply(20000, CODE_1), reply(20000, CODE_1)), js());
    }

    @Test
    public void hideLaunchBackgroundRemovesItAndAnswers() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int views = content.getChildCount();
        NativeManager.onMessage("20002", "");
        idle();
        // Exactly one child is removed: the launch background, which is child 0 after startup.
        assertEquals(views - 1, content.getChildCount());
        assertEquals(Arrays.asList(reply(20002, CODE_1)), js());
    }

    @Test
    public void logoutAndSwitchAccountAnswerCode1() {
        NativeManager.onMessage("40000", "");
        NativeManager.onMessage("50000", "");
        assertEquals(0, js().size());
        idle();
        assertEquals(Arrays.asList(reply(40000, CODE_1), reply(50000, CODE_1)), js());
    }

    @Test
    public void floatWindowShowAndHideAnswerNull() {
        NativeManager.onMessage("80000", "");
        NativeManager.onMessage("80001", "");
        assertEquals(Arrays.asList(reply(80000, "null"), reply(80001, "null")), js());
    }

    @Test
    public void loginPaySubmitExitAndCheckWordsAreRoutedAndLoggedOnly() {
        String[][] handlers = {{"30000", "Login"}, {"60000", "Pay"}, {"70000", "SubmitData"},
                {"90000", "Exit"}, {"100000", "CheckWords"}};
        for (String[] handler : handlers) {
            NativeManager.onMessage(handler[0], "");
            // For example, code 60000 must log "Pay 处理消息60000".
            String log = handler[1] + " 处理消息" + handler[0];
            assertTrue(log, ShadowLog.getLogsForTag("hy").stream().anyMatch(item -> item.msg.equals(log)));
        }
        idle();
        assertEquals(0, js().size());
    }
}
