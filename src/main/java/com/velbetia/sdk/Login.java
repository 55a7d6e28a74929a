/*
 * Handles group 300, the SDK login request. onMessage logs Func.LOGIN (30000) and posts a runnable
 * to the UI thread. onSend forwards only Func.LOGIN to JS, queued on the GL thread through
 * NativeManager.onSendToGl, and ignores other codes.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.LOGIN;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 登录处理器
@Nativeor(nativeType = LOGIN)
public class Login implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){

        switch (nativeType) {
            case Func.LOGIN:
                NativeManager.onSendToGl(nativeType,params);
                break;             
        }
    }


    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","Login 处理消息" + nativeType);

        switch (nativeType) {
            case Func.LOGIN:     
                Log.d("hy","sdk登录");     
                NativeManager.getCocos2dxActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });   
                break;         
        }
    }



}
