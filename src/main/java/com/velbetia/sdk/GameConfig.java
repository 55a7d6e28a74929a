/*
 * Answers the JS request for game configuration, group 100. On Func.GAME_CONFIG_INIT (10000),
 * onMessage builds a JSON text from the static constants plus the installed version code. It then
 * hands that text to onSend, which passes it to JS on the calling thread.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.GAME_CONFIG;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 游戏配置处理器
@Nativeor(nativeType = GAME_CONFIG)
public class GameConfig implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){

        switch (nativeType) {
            case Func.GAME_CONFIG_INIT:
                NativeManager.onSend(nativeType,params);                
            break;        
        }
    }


    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","GameConfig 处理消息" + nativeType);

        switch (nativeType) {
            case Func.GAME_CONFIG_INIT:
                final String msg = "{\\\"pf\\\":\\\"" + pf + "\\\",\\\"version\\\":\\\"" + version 
                    + "\\\",\\\"update_pf\\\":\\\"" + update_pf + "\\\",\\\"packVersion\\\":" + getVersionCode()
                    + ",\\\"sys\\\":" + sys + "}";
                onSend(Func.GAME_CONFIG_INIT,msg);
            break;        
        }
        
    }


    /**
     * Reads the versionCode of this app's own package through the activity's PackageManager. If
     * the lookup fails it prints the stack and returns 0. It needs register to have set the
     * activity first.
     */
    private static int getVersionCode()
    {
        Context ctx = NativeManager.getCocos2dxActivity();
        PackageManager pm = ctx.getPackageManager();
        int versionCode = 0;
        try
        {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        }catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return versionCode;
    }
    public static final int    sys = 1;
    public static final String pf  = "yoFunc_android";
    public static final String version = "1.1.1.1";
    public static final String update_pf = "hlw_yoFunc_android_release";
}
