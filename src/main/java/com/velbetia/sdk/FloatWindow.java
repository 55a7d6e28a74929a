/*
 * Handles group 800, the float window show and hide codes. JS calls land in onMessage, which logs
 * the code and echoes it back through onSend. onSend forwards only those two codes to JS, on the
 * caller's thread.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.FLOAT_WIN;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

// 浮动框处理器
@Nativeor(nativeType = FLOAT_WIN)
public class FloatWindow implements BaseNative {

    @Override
    public void onSend(int nativeType,String params){

        switch (nativeType) {
            case Func.SHOW_FLOAT_WIN:
                NativeManager.onSend(nativeType,params);
                break;            
            case Func.HIDE_FLOAT_WIN :    
                NativeManager.onSend(nativeType,params);                
                break;                
        }
    }

    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","FloatWindow 处理消息" + nativeType);

        // Codes 80000 and 80001 both divide down to 800, so this one instance serves both.
        switch (nativeType) {
            case Func.SHOW_FLOAT_WIN:                
                Log.d("hy","显示悬浮框");
                // params is null here, so JS receives the text null, as in
                // NativeSavant.onNative(80000, "null").
                onSend(Func.SHOW_FLOAT_WIN,null);
                break;            
            case Func.HIDE_FLOAT_WIN :                    
                Log.d("hy","隐藏悬浮框");
                onSend(Func.HIDE_FLOAT_WIN,null);
                break;                
        }
    }


}
