/*
 * Handles group 500, account switching. A Func.SWITCH_ACC (50000) message moves to the UI thread,
 * where the same code is echoed to JS with {"code":1}. The echo goes through onSend, which queues
 * the evaluation on the GL thread.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.SWITCH_ACC;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 切换账号
@Nativeor(nativeType = SWITCH_ACC)
public class SwitchAcc implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){

        switch (nativeType) {
            case Func.SWITCH_ACC:
                NativeManager.onSendToGl(nativeType,params);
                break;             
        }
    }

    /**
     * nativeType is final so the anonymous Runnable can read it. Inside the switch case it always
     * equals Func.SWITCH_ACC.
     */
    @Override
    public void onMessage(final int nativeType, String params) {
        Log.d("hy","SwitchAcc 处理消息" + nativeType);

        switch (nativeType) {
            case Func.SWITCH_ACC:   
                // Held for the Runnable, where this would refer to the Runnable itself.
                final SwitchAcc switchAcc = this;
                NativeManager.getCocos2dxActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        
                        // If sending success throws, code 0 is sent instead. Both replies are
                        // queued on the GL thread through NativeManager.onSendToGl.
                        try {
                            switchAcc.onSend(nativeType,"{\\\"code\\\":1}");
                        }catch(Exception e) {
                            switchAcc.onSend(nativeType,"{\\\"code\\\":0}");
                        }
                     
                        
                    }
                });    
                break;         
        }
    }




}
