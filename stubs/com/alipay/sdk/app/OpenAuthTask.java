// Stand-in for Alipay's auth task (a sign-in service, not rebuilt), with the members the project
// calls. execute answers through the callback with result 9000 and "OK", and an auth_code computed
// from the state in the request's url. Only a test sets resultCode to have it answer another result.
package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.UUID;

public class OpenAuthTask {
    public static int resultCode = 9000;

    public enum BizType {
        AccountAuth
    }

    public interface Callback {
        void onResult(int resultCode, String resultMessage, Bundle resultData);
    }

    public OpenAuthTask(Activity activity) {
    }

    /**
     * Calls back before returning, ignoring scheme, bizType and showLoading; the real task answers
     * only after the Alipay sign-in.
     */
    public void execute(String scheme, BizType bizType, Map<String, String> params, Callback callback, boolean showLoading) {
        Bundle resultData = new Bundle();
        if (resultCode != 9000) {
            callback.onResult(resultCode, "Failed", resultData);
            return;
        }
        String state = Uri.parse(params.get("url")).getQueryParameter("state");
        resultData.putString("auth_code", UUID.nameUUIDFromBytes(state.getBytes()).toString().replace("-", ""));
        callback.onResult(resultCode, "OK", resultData);
    }
}
