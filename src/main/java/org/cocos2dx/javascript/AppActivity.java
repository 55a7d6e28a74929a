/*
 * Starts the game activity: it stores itself in _activity, registers the native handlers, runs SDK
 * init, lays a hidden full-screen container over the content and starts the splash ad there.
 * onActivityResult carries image picking. An album result (request 1) becomes a file path that is
 * sent on to cropping. A crop result (request 2) is read from clip.jpg, encoded as Base64 and
 * queued to JS.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.velbetia.sdk.AndroidUtil;
import com.velbetia.sdk.InitSdk;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType.Func;

import java.io.File;

import kdy.jizhang.slyt.R;

import org.cocos2dx.javascript.Gromore.SplashActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    // 开屏广告位 id
    public static final String SPLASH_UNIT_ID = "YOUR_SPLASH_UNIT_ID";
    public static AppActivity _activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        // register must come first: before it, getNative finds no handler and the cast gives null.
        NativeManager.register(this);
        ((InitSdk) NativeManager.getNative(Func.INIT_SDK)).init();
        // 开屏广告容器，位于启动背景之上
        FrameLayout splashContainer = new FrameLayout(this);
        splashContainer.setId(R.id.splash_container);
        splashContainer.setVisibility(View.GONE);
        addContentView(splashContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        SplashActivity.init(SPLASH_UNIT_ID);
    }

    public static void showToast(String msg) {
        Toast.makeText(_activity, msg, Toast.LENGTH_SHORT).show();
    }

    // 图库选择(1)后裁剪(2)，裁剪结果以 Base64 发给 js
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops send nothing to JS.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            // A downloads document whose id is "raw:" plus a path yields that raw path, as
            // AndroidUtilTest checks.
            String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? AndroidUtil.handleImageOnKitkat(data) : AndroidUtil.handleImageBeforeKitkat(data);
            AndroidUtil.startPhotoZoom(Uri.fromFile(new File(path)));
        } else if (requestCode == 2) {
            // The crop's output is read from this file; the result intent itself is not used.
            String clipPath = Environment.getExternalStorageDirectory().getPath() + "/clip.jpg";
            NativeManager.onSendToGl(Func.ANDROID_PICK_IMAGE, AndroidUtil.bitmapToBase64(BitmapFactory.decodeFile(clipPath)));
        }
    }
}
