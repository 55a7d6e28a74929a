/*
 * Serves requests from the Cocos side: onMessage switches on the message id to copy text to the
 * clipboard, open a URL in a browser, start a rewarded video ad, start picking an image from the
 * gallery, or run Alipay account authorization, and answers with small JSON strings. The image
 * helpers form a chain: pickImage checks storage permissions and opens the picker, and the static
 * path and crop helpers turn a picked content URI into a file path or into a square crop saved to
 * external storage. bitmapToBase64 turns a bitmap into Base64 JPEG text.
 */
package com.velbetia.sdk;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;

import com.alipay.sdk.app.OpenAuthTask;
import com.velbetia.sdk.component.BaseNative;
import com.velbetia.sdk.component.NativeManager;
import com.velbetia.sdk.component.NativeType;
import com.velbetia.sdk.component.NativeType.Func;
import com.velbetia.sdk.component.Nativeor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Gromore.RewardVideoActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Handles messages 990001 to 990005. Replies go out through onSend, which queues them on the GL
 * thread, except the 990005 result, which goes straight to onSendToGl.
 */
@Nativeor(nativeType=NativeType.ANDROID)
public class AndroidUtil
  implements BaseNative
{
  /**
   * Returns null for a null bitmap; otherwise compresses it as JPEG at quality 30 into memory and
   * encodes the bytes with NO_WRAP, so the result is one line with no breaks. An IOException is
   * logged and rethrown unchecked.
   */
  public static String bitmapToBase64(Bitmap bitmap)
  {
    String encoded = null;
    ByteArrayOutputStream bStream = null;
    if (bitmap == null) {
      return encoded;
    }
    try {
      bStream = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bStream);
      bStream.flush();
      bStream.close();
      encoded = Base64.encodeToString(bStream.toByteArray(), Base64.NO_WRAP);
    } catch (IOException ioException) {
      ioException.printStackTrace();
      Log.i("pickImg", "io exception111");
      throw new RuntimeException(ioException);
    } finally {
      if (bStream != null) {
        try {
          bStream.flush();
          bStream.close();
        } catch (IOException e) {
          Log.i("pickImg", "io exception222");
          e.printStackTrace();
        }
      }
    }
    return encoded;
  }
  
  /**
   * Writes one key=>value line per key, in keySet order, and returns the text null for a null
   * bundle.
   */
  private static String bundleToString(Bundle bundle)
  {
    if (bundle == null) {
      return "null";
    }
    StringBuilder builder = new StringBuilder();
    for (String key : bundle.keySet())
    {
      // the authorization code is a credential and is kept out of the log
      builder.append(key).append("=>").append("auth_code".equals(key) ? "***" : bundle.get(key)).append("\n");
    }
    return builder.toString();
  }
  
  /**
   * Returns null on systems before KitKat, for document URIs from any other authority, and for
   * schemes other than content and file. Content and media lookups go through getImagePath, so
   * they also return null when no row matches.
   */
  public static String changeUriToPath(Uri uri)
  {
    String path = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      if (DocumentsContract.isDocumentUri(NativeManager.getCocos2dxActivity(), uri))
      {
        String documentId = DocumentsContract.getDocumentId(uri);
        if ("com.android.providers.media.documents".equals(uri.getAuthority()))
        {
          // A media document id holds a type, a colon and the row id, so for image:42 the
          // selection becomes _id=42 in the external images table.
          String selection = "_id=" + documentId.split(":")[1];
          path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
        }
        else if ("com.android.providers.downloads.documents".equals(uri.getAuthority()))
        {
          // A downloads document id is a number, or on newer systems "raw:" and the file's path, or
          // "msf:" and a media store id.
          if (documentId.startsWith("raw:")) {
            path = documentId.substring(4);
          } else if (documentId.startsWith("msf:")) {
            path = getImagePath(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), Long.parseLong(documentId.substring(4))), null);
          } else {
            path = getImagePath(ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null);
          }
        }
      }
      else if ("content".equalsIgnoreCase(uri.getScheme()))
      {
        path = getImagePath(uri, null);
      }
      else
      {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
          path = uri.getPath();
        }
      }
    }
    return path;
  }
  
  /**
   * Reads the _data column of the first matching row through the Cocos activity's content
   * resolver; a null cursor or no rows gives null, and the cursor is closed even if reading the
   * column throws.
   */
  public static String getImagePath(Uri uri, String selection)
  {
    String path = null;
    Cursor cursor = NativeManager.getCocos2dxActivity().getContentResolver().query(uri, null, selection, null, null);
    if (cursor != null)
    {
      try {
        if (cursor.moveToFirst()) {
          path = cursor.getString(cursor.getColumnIndex("_data"));
        }
      } finally {
        cursor.close();
      }
    }
    return path;
  }
  
  private void goPhotoAlbum()
  {
    Log.d("hy", "goPhotoAlbum()");
    Intent intent = new Intent(Intent.ACTION_PICK, null);
    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    // The picker's result comes back to the Cocos activity with request code 1.
    NativeManager.getCocos2dxActivity().startActivityForResult(intent, 1);
  }
  
  public static String handleImageBeforeKitkat(Intent intent)
  {
    return getImagePath(intent.getData(), null);
  }
  
  public static String handleImageOnKitkat(Intent intent)
  {
    return changeUriToPath(intent.getData());
  }
  
  private void pickImage()
  {
    Log.d("hy", "pickImage()");
    // Only permissions not yet granted are requested, with code 1001; in that case the album is
    // not opened here, and the grant result goes to the activity's permission callback.
    String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE };
    ArrayList<String> missingPermissions = new ArrayList<String>();
    Cocos2dxActivity activity = NativeManager.getCocos2dxActivity();
    for (String permission : permissions)
    {
      if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
        missingPermissions.add(permission);
      }
    }
    if (missingPermissions.size() == 0)
    {
      Log.i("pickImg", "已经获取到所有权限");
      goPhotoAlbum();
      return;
    }
    String[] requested = missingPermissions.toArray(new String[missingPermissions.size()]);
    ActivityCompat.requestPermissions(activity, requested, 1001);
  }
  
  /**
   * Asks the system crop activity for a 1:1 crop scaled to 250 by 250 and written as JPEG to
   * clip.jpg at the external storage root, not returned in the Intent. Both version branches build
   * the same output URI, and the result comes back with request code 2.
   */
  public static void startPhotoZoom(Uri uri)
  {
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.putExtra("crop", true);
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 250);
    intent.putExtra("outputY", 250);
    Log.i("pickImg", "设置裁剪输出宽和高=" + 250 + "-" + 250);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
    {
      uri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
      Log.i("pickImg", "android 7.0调用相册= " + uri);
    }
    else
    {
      uri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/clip.jpg");
    }
    Log.i("pickImg uriClipUri=====", uri.toString());
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    intent.putExtra("return-data", false);
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    intent.putExtra("noFaceDetection", true);
    NativeManager.getCocos2dxActivity().startActivityForResult(intent, 2);
  }
  
  /**
   * Each reply string carries backslash-escaped quotes, so the text sent is {\"code\":1} on
   * success or {\"code\":0} when the step throws, with the backslashes kept in the text.
   */
  @Override
  public void onMessage(int msgId, String msgData)
  {
    Log.d("hy", "AndroidUtil 处理消息" + msgId);
    switch (msgId)
    {
    case Func.android_copy_to_clipboard: 
      try
      {
        Context context = NativeManager.getCocos2dxActivity();
        // A missing activity skips the copy but still reports code 1.
        if (context != null) {
          ((ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(msgData);
        }
        onSend(msgId, "{\\\"code\\\":1}");
      }
      catch (Exception e)
      {
        onSend(msgId, "{\\\"code\\\":0}");
      }
      break;
    case Func.ANDROID_OPEN_BROWSER: 
      try
      {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(msgData));
        NativeManager.getCocos2dxActivity().startActivity(intent);
        onSend(msgId, "{\\\"code\\\":1}");
      }
      catch (Exception e)
      {
        onSend(msgId, "{\\\"code\\\":0}");
      }
      break;
    case Func.ANDROID_REWARDED_VIEW_AD: 
      try
      {
        Log.d("hy", "adUnitId::" + msgData);
        // The ad is started on the UI thread; this case sends no reply itself, and any exception
        // while posting is ignored.
        AppActivity._activity.runOnUiThread(new Runnable()
        {
          @Override
          public void run()
          {
            RewardVideoActivity.init(msgData);
          }
        });
      }
      catch (Exception e) {}
      break;
    case Func.ANDROID_PICK_IMAGE: 
      try
      {
        Log.d("hy", "pickImage param::" + msgData);
        // Sends no reply; the picked image comes back later through the activity's result
        // handling.
        pickImage();
      }
      catch (Exception e) {}
      break;
    case Func.APK_ALIPAY_AUTHORIZE: 
      HashMap<String, String> params = new HashMap<String, String>();
      // The state value is the current millisecond count as decimal text, Base64 encoded without
      // line breaks.
      params.put("url", "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=id_verify&state=" + Base64.encodeToString(String.valueOf(System.currentTimeMillis()).getBytes(), Base64.NO_WRAP));
      Cocos2dxActivity activity = NativeManager.getCocos2dxActivity();
      // Only a weak reference reaches the callback, so the callback does not keep the activity
      // alive, and a result arriving after the activity is collected is ignored.
      final WeakReference<Cocos2dxActivity> activityRef = new WeakReference<Cocos2dxActivity>(activity);
      new OpenAuthTask(activity).execute("_shili_alipay_authorize_cocos_", OpenAuthTask.BizType.AccountAuth, params, new OpenAuthTask.Callback()
      {
        @Override
        public void onResult(int resultCode, String resultMessage, Bundle resultData)
        {
          if (activityRef.get() != null)
          {
            Log.d("hy", "i::" + resultCode);
            Log.d("hy", "s::" + resultMessage);
            Log.d("hy", "结果数据:" + (resultData.get("auth_code") != null ? "***" : null));
            // A result is sent only when the code is 9000 and the message is OK; any other outcome
            // is only logged, so the Cocos side gets no failure reply.
            if ((resultCode == 9000) && ("OK".equals(resultMessage))) {
              NativeManager.onSendToGl(Func.APK_ALIPAY_AUTHORIZE, "{\\\"code\\\":1,\\\"auth_code\\\":\\\"" + resultData.get("auth_code") + "\\\"}");
            }
            Log.d("hy", String.format("结果码: %s\n结果信息: %s\n结果数据: %s", resultCode, resultMessage, bundleToString(resultData)));
          }
        }
      }, true);
      break;
    default:
      break;
    }
  }
  
  @Override
  public void onSend(int msgId, String msgData)
  {
    // Only 990001 and 990003 are passed on, queued on the GL thread, as the 990003 result comes
    // from the ad's callbacks on the UI thread. Any other id, including the 990002 replies, is
    // dropped here.
    if ((msgId == Func.android_copy_to_clipboard) || (msgId == Func.ANDROID_REWARDED_VIEW_AD)) {
      NativeManager.onSendToGl(msgId, msgData);
    }
  }
}
