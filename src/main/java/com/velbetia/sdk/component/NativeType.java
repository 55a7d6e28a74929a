/*
 * Numbering for the JS bridge. Each handler group has a number, and each function code is
 * group*100 plus an index, so NativeManager.getNative recovers the group by dividing by 100. The
 * index must stay below 100; e.g. INIT_SDK*100+100 = 20100 would map to group 201.
 */
package com.velbetia.sdk.component;

// TODO 所有的类型不能相同


public class NativeType {

    public static final int GAME_CONFIG = 100; // 游戏常量配置
    public static final int INIT_SDK = 200; // sdk初始化
    public static final int LOGIN = 300;
    public static final int LOGOUT = 400;
    public static final int SWITCH_ACC = 500;
    public static final int PAY = 600;
    public static final int SUBMIT_DATA = 700;
    public static final int FLOAT_WIN = 800;
    public static final int EXIT = 900;
    /**
     * Function codes in this group are 990000 + n, and 990001 / 100 = 9900, so they all map to key
     * 9900.
     */
    public static final int ANDROID = 9900; // 安卓方法从这里开始

    
    /**
     * Gives Func.CHECK_WORDS the code 100000, which divides back to 1000.
     */
    public static final int CHECK_WORDS = 1000;  // 检测文本消息

    // 具体功能编号：类型*100 + 序号
    public static class Func {


        // =================游戏初始化配置====================
        public static final int GAME_CONFIG_INIT = NativeType.GAME_CONFIG*100;
       
        // =================sdk初始化====================
        public static final int INIT_SDK = NativeType.INIT_SDK*100;
        /**
         * 20001 / 100 = 200, so InitSdk also handles this code.
         */
        public static final int GET_AGE = NativeType.INIT_SDK*100+1;
        public static final int HIDE_LANUCH_BG = NativeType.INIT_SDK*100+2;
       
    
        // =================sdk登录====================
        public static final int LOGIN = NativeType.LOGIN*100;
    
        // =================账号注销====================
        public static final int LOGOUT = NativeType.LOGOUT*100;
    
        // =================账号切换====================
        public static final int SWITCH_ACC = NativeType.SWITCH_ACC*100;

        // =================支付申请====================
        public static final int PAY = NativeType.PAY*100;
        /**
         * 60001 falls in group 600, Pay.
         */
        public static final int PAY_NOTICE = NativeType.PAY*100+1;
        
        // =================数据提交====================
        public static final int SUBMIT_DATA = NativeType.SUBMIT_DATA*100;

        // =================显示浮动窗====================
        public static final int SHOW_FLOAT_WIN = NativeType.FLOAT_WIN*100;
        /**
         * 80001 / 100 = 800, so FloatWindow handles both show and hide.
         */
        public static final int HIDE_FLOAT_WIN = NativeType.FLOAT_WIN*100+1;


        // =================退出游戏====================
        public static final int EXIT = NativeType.EXIT*100;

        // =================复制到安卓剪贴板====================
        public static final int android_copy_to_clipboard = NativeType.ANDROID*100+1;
         // =================激励视频广告====================
        public static final int ANDROID_REWARDED_VIEW_AD = NativeType.ANDROID*100+3;
        /**
         * Codes need not be declared in index order; 990002 still falls in group 9900.
         */
        public static final int ANDROID_OPEN_BROWSER = NativeType.ANDROID*100+2;
        public static final int ANDROID_PICK_IMAGE = NativeType.ANDROID*100+4;  // 图库选择图像

        // =================支付宝授权====================
        public static final int APK_ALIPAY_AUTHORIZE = NativeType.ANDROID*100+5;

        
        /**
         * 100000 / 100 = 1000, the CHECK_WORDS group.
         */
        public static final int CHECK_WORDS = NativeType.CHECK_WORDS*100;
    }
    
}
