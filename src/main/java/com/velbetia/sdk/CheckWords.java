/*
 * Handles only the word-check message id: onMessage posts a task to the UI thread for that id and
 * sends no reply itself, and onSend forwards a reply for that id to the GL thread.
 */
package com.velbetia.sdk;

import android.util.Log;

import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

@Nativeor(nativeType=NativeType.CHECK_WORDS)
public class CheckWords
  implements BaseNative
{
  @Override
  public void onMessage(int msgId, String msgData)
  {
    Log.d("hy", "CheckWords 处理消息" + msgId);
    if (msgId == Func.CHECK_WORDS) {
      NativeManager.getCocos2dxActivity().runOnUiThread(new Runnable()
      {
        @Override
        public void run() {}
      });
    }
  }
  
  @Override
  public void onSend(int msgId, String msgData)
  {
    // Replies for any other id are dropped.
    if (msgId == Func.CHECK_WORDS) {
      NativeManager.onSendToGl(msgId, msgData);
    }
  }
}
