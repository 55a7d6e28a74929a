/*
 * Handles group 900 between JS and Java. NativeManager sends every code whose value divided by 100
 * is 900 to this class. onMessage acts only on Func.EXIT (90000), by posting a runnable to the UI
 * thread.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.EXIT;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 退出处理器
@Nativeor(nativeType = EXIT)
public class Exit implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){

        // Only Func.EXIT is passed to JS, and on the calling thread. Any other code is dropped
        // without a log.
        switch (nativeType) {
            case Func.EXIT:
                NativeManager.onSend(nativeType,params);
                break;             
        }
    }

    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","Exit 处理消息" + nativeType);

        switch (nativeType) {
            case Func.EXIT:       
                NativeManager.getCocos2dxActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });    
                break;         
        }
    }


}
