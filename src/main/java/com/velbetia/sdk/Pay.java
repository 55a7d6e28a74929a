/*
 * Group 600, payments. onMessage only logs the code it receives and sends no reply. onSend
 * forwards only Func.PAY_NOTICE (60001) to JS on the calling thread, so a Func.PAY (60000) value
 * passed to it is dropped.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.PAY;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 支付处理器
@Nativeor(nativeType = PAY)
public class Pay implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){

        switch (nativeType) {
            case Func.PAY_NOTICE:
                NativeManager.onSend(nativeType,params);
                break;             
        }
    }




    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","Pay 处理消息" + nativeType);

        NativeManager.getCocos2dxActivity();
    }


}
