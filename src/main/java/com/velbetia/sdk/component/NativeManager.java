/*
 * Bridges JS and the Java handlers. register stores the activity and builds one handler per group,
 * from classes found by scanning the package and from a fixed list, then marks the registry ready.
 * JS calls onMessage with a code as text, and getNative divides it by 100 to find the group
 * handler. Handlers reply through onSend, evaluated on the calling thread, or through onSendToGl,
 * queued on the GL thread. Both call NativeSavant.onNative in JS.
 */
package com.velbetia.sdk.component;

import android.util.Log;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.velbetia.sdk.AndroidUtil;
import com.velbetia.sdk.CheckWords;
import com.velbetia.sdk.Exit;
import com.velbetia.sdk.FloatWindow;
import com.velbetia.sdk.GameConfig;
import com.velbetia.sdk.InitSdk;
import com.velbetia.sdk.Login;
import com.velbetia.sdk.Logout;
import com.velbetia.sdk.Pay;
import com.velbetia.sdk.SubmitData;
import com.velbetia.sdk.SwitchAcc;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 此类用于 java 与 js 消息通信
 * NativeManager 方法 onSend 方法 onMessage
 * NativeManager 可以访问 Cocos2dxActivity
 * test js 测试用
 */
public class NativeManager {   
    /**
     * Set only in register. getCocos2dxActivity returns it, so it is null before register runs.
     */
    public static AppActivity activity;  

    // 全部 native 类；扫描找不到时（无 dex 的宿主）由此登记
    private static Class[] nativeorArr = new Class[]{GameConfig.class, InitSdk.class, Login.class, Logout.class,
            SwitchAcc.class, Pay.class, SubmitData.class, FloatWindow.class, Exit.class, AndroidUtil.class, CheckWords.class};

    private static Map<Integer,BaseNative> nativeMap = new HashMap<Integer,BaseNative>(); 

    /**
     * Turns true only at the end of register; until then getNative refuses every lookup.
     */
    private static boolean isRegistered = false;


    // 手动添加 Native 类，按注解中的类型登记
    public static void addClass(int nativeType, Class c){
        // The key comes from the class's @Nativeor, and an existing entry is replaced, unlike in
        // register. A class without the annotation fails inside the try and is only logged.
        if(c != null){
            Nativeor nativer = (Nativeor) c.getAnnotation(Nativeor.class);
            try {
                nativeMap.put(nativer.nativeType(), (BaseNative)c.newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    // 发送消息 java 调用
    public static void onSend(int nativeType,String params){
        System.out.println("NativeManager 发送消息" + nativeType +", 参数" + params);
        // params goes inside a JS double-quoted literal unescaped, so payload quotes must already
        // be escaped, and null becomes the text null. This runs on the caller's thread.
        Cocos2dxJavascriptJavaBridge.evalString("NativeSavant.onNative(" + nativeType + ", \"" + params + "\")"); // 调到了 js 方法
    }



    public static void onSendToGl(final int nativeType, final String params){  
        System.out.println("NativeManager 发送消息" + nativeType +", 参数" + params);
        // The Runnable captures the final arguments and runs later on the GL thread, so this
        // returns before JS sees the message.
        getCocos2dxActivity().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("NativeSavant.onNative(" + nativeType + ", \"" + params + "\")"); // 调到了 js 方法
                System.out.println("NativeManager 发送消息完成" + nativeType +", 参数" + params);
            }
        });
    }



    // 接收消息 js 调用
    public static void onMessage(String nativeType,String params){      
        System.out.println("NativeManager 收到消息" + nativeType +", 参数" + params);
        // nativeType must be a decimal integer. Otherwise Integer.valueOf throws, and that is not
        // caught here.
        BaseNative bn = getNative(Integer.valueOf(nativeType));
        // 防止处理类没有找到
        if(bn!=null){
            bn.onMessage(Integer.valueOf(nativeType), params);
        }else{
            try {
                // Thrown and caught at once only to print a trace. The message shows the group,
                // e.g. 80001 gives 800.
                throw new Exception("NativeManager 没有找到 type==>" + Integer.valueOf(nativeType)/100  + "的处理类");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }     
    } 
                           

    // 获取 BaseNative 类
    public static BaseNative getNative(int nativeType){
        if(isRegistered == false){
            Log.e("hy", "未注册执行器");
            return null;
        }else{
            // Integer division maps a function code to its group, e.g. Func.GET_AGE 20001 / 100 =
            // 200, the InitSdk key.
            Integer type = nativeType/100; 
            return nativeMap.get(type);            
        }     
    }


    // 获得当前的活动
    public static Cocos2dxActivity getCocos2dxActivity(){
        return NativeManager.activity;
    }



    // 注册 Native 类
    public static void register(AppActivity act){  
        NativeManager.activity = act;

        // 扫描包内带注解的 native 类
        Long old = (new Date()).getTime();
        // Needs the activity set just above, since the scan reads the package path from it. It
        // keeps classes whose dex name contains com.velbetia.sdk and that carry @Nativeor. An
        // empty result leaves all the work to the fixed list below.
        List<Class> nativors = ClassScaner.scan(NativeManager.getCocos2dxActivity(),"com.velbetia.sdk",Nativeor.class);
        int size = nativors.size(); 
        Class c ;
        Nativeor nativer ;
        int type;
        for( int i = 0 ; i < size ; i++){
            c = nativors.get(i);
            nativer = (Nativeor) c.getAnnotation(Nativeor.class);
            type = nativer.nativeType(); 
            
            try {
                // The first class registered for a type wins, and later ones only get a warning,
                // so scanned classes take precedence over the fixed list.
                if(nativeMap.get(type) != null){
                    Log.w("hy","注册重复的执行器" + nativer.nativeType());
                }else{
                    nativeMap.put(nativer.nativeType(), (BaseNative)c.newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } 
        }


        // nativeorArr 中登记的 native 类型
        for(Class c2:nativeorArr){
            nativer = (Nativeor)c2.getAnnotation(Nativeor.class);
            try {
                type = nativer.nativeType();
                if(nativeMap.get(type) != null){
                    Log.w("hy","注册重复的执行器" + nativer.nativeType());
                }else{
                    nativeMap.put(type, (BaseNative)c2.newInstance());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        System.out.println("注册 Natice耗时===>" + (((new Date()).getTime()) - (old)));
        System.out.println("类地址" + NativeManager.class.getName());
        // Set after both loops, so lookups made during registration still return null.
        isRegistered = true;
    }

    public static void test(){
        System.out.println("测试测试测试测试");
    }
}
