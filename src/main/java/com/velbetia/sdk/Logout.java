/*
 * Handles group 400, account logout. A Func.LOGOUT (40000) message hops to the UI thread, which
 * calls onSend with {"code":1}. onSend then queues it on the GL thread, so the reply reaches JS
 * after two thread switches.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.LOGOUT;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 注销处理器
@Nativeor(nativeType = LOGOUT)
public class Logout implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){

        switch (nativeType) {
            case Func.LOGOUT:
                NativeManager.onSendToGl(nativeType,params);
                break;             
        }
    }



    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","Logout 处理消息" + nativeType);

        // Captured for the Runnable, where this would mean the Runnable itself.
        final Logout logout = this;

        switch (nativeType) {
            case Func.LOGOUT:   
                NativeManager.getCocos2dxActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logout.onSend(Func.LOGOUT,"{\\\"code\\\":1}");
                    }
                });  
                
                                    
            break;       
        }
    }


    /**
     * Only logs; it sends nothing to JS.
     */
    public void onLogout() {
        Log.i("hy","sdk注销回调：注销成功");
        
    }


}
