/*
 * Coordinates startup between the native SDK and the JS side, group 200. init adds a launch image
 * over the activity. The JS Func.INIT_SDK message and onInit each mark one side ready, and
 * whichever finds both flags set sends {"code":1} back. Func.HIDE_LANUCH_BG removes the image on
 * the UI thread and replies.
 */
package com.velbetia.sdk;

import static com.velbetia.sdk.component.NativeType.INIT_SDK;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

import kdy.jizhang.slyt.R;

// 初始化sdk处理器
@Nativeor(nativeType = INIT_SDK)
public class InitSdk implements BaseNative {
    /**
     * Static, so it is shared by all instances. It is null before showSplash and after hideSplash
     * has run.
     */
    private static ImageView sSplashBgImageView ;

    /**
     * Starts true, so the first Func.INIT_SDK from JS replies at once without waiting for onInit.
     */
    private boolean isSdkInited = true;
    private boolean isJsInited = false;
    @Override
    public void onSend(int nativeType,String params){

        // INIT_SDK (20000) and GET_AGE (20001) replies are queued on the GL thread. HIDE_LANUCH_BG
        // (20002) is evaluated on the caller's thread.
        switch (nativeType) {
            case Func.INIT_SDK:
                NativeManager.onSendToGl(nativeType,params);
                break;      
            case Func.GET_AGE :         
                NativeManager.onSendToGl(nativeType,params);
                break;                         
            case Func.HIDE_LANUCH_BG:
                NativeManager.onSend(nativeType,params);
                break;
                
        }

    }

    public void init(){
        Log.d("hy","初始化sdk");

        showSplash();
    }

    /**
     * Status 0 means success; any other value only logs, using params as the message. The reply
     * goes out only if JS has already sent Func.INIT_SDK.
     */
    public void onInit(int nativeType,String params){

        if(nativeType == 0){
            Log.d("hy","初始化成功" + nativeType );
            isSdkInited = true;
            if(isJsInited && nativeType == 0){
                onSend(Func.INIT_SDK,"{\\\"code\\\":1}");
            }
        }else{
            Log.d("hy","初始化失败" + nativeType + "msg:" + params);
        }

    }

    @Override
    public void onMessage(int nativeType, String params) {
        Log.d("hy","InitSdk 处理消息" + nativeType);

        switch (nativeType) {
            case Func.INIT_SDK:
                synchronized (this){
                    isJsInited = true;
                    Log.d("hy","isJsInited" + isJsInited + ", isSdkInited"+isSdkInited);
                    if(isJsInited && isSdkInited){
                        onSend(Func.INIT_SDK,"{\\\"code\\\":1}");
                    }
                } 
            break;    
            case Func.HIDE_LANUCH_BG:   
                    // hideSplash only posts the removal, so this reply can reach JS before the
                    // image is gone.
                    hideSplash(); 
                    onSend(Func.HIDE_LANUCH_BG,"{\\\"code\\\":1}");
                break;                           
        }
    }


    private  static void showSplash(){
        Log.d("hy","显示启动背景");
        Activity activity = NativeManager.getCocos2dxActivity();

        sSplashBgImageView = new ImageView(activity);
        sSplashBgImageView.setImageResource(R.drawable.launch_bg);
        sSplashBgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);

         // The view sits on top of the existing content. Its parent is what hideSplash later
         // detaches it from.
         activity.addContentView(sSplashBgImageView,lp);


    }
    public static void hideSplash(){
        NativeManager.getCocos2dxActivity().runOnUiThread(new Runnable()
        {
        public void run()
        {
            Log.d("hy","隐藏启动背景");
            // The null check makes a second hide do nothing.
            if(sSplashBgImageView != null) {
                synchronized(sSplashBgImageView) {
                    ((ViewGroup)sSplashBgImageView.getParent()).removeView(sSplashBgImageView);
                    sSplashBgImageView = null;
                }
            }
        }
        });
    }

}
