// Stand-in for Alipay's auth task (a sign-in service, not rebuilt), under the names the project
// calls. e answers through the callback with result 9000 and "OK", and an auth_code computed from
// the state in the request's url. Only a test sets resultCode to have it answer another result.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.Map;
import java.util.UUID;

public class b {
    public static int resultCode = 9000;

    public enum a_2 {
        AccountAuth
    }

    public interface b_2 {
        void a(int resultCode, String resultMessage, Bundle resultData);
    }

    public b(Activity activity) {
    }

    public void e(String scheme, a_2 bizType, Map<String, String> params, b_2 callback, boolean showLoading) {
        Bundle resultData = new Bundle();
        if (resultCode != 9000) {
            callback.a(resultCode, "Failed", resultData);
            return;
        }
        String state = Uri.parse(params.get("url")).getQueryParameter("state");
        resultData.putString("auth_code", UUID.nameUUIDFromBytes(state.getBytes()).toString().replace("-", ""));
        callback.a(resultCode, "OK", resultData);
    }
}
