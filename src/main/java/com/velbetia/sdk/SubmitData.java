/*
 * Group 700, game data submission. onMessage only logs the incoming code and sends no reply.
 * onSend passes Func.SUBMIT_DATA (70000) straight to JS on the calling thread and drops any other
 * code.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.SUBMIT_DATA;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 提交数据
@Nativeor(nativeType = SUBMIT_DATA)
public class SubmitData implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){
        switch (nativeType) {
            case Func.SUBMIT_DATA:
                NativeManager.onSend(nativeType,params);
                break;          
        }
    }
    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","SubmitData 处理消息" + nativeType);

        NativeManager.getCocos2dxActivity();
    }


}
