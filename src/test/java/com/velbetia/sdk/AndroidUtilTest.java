/*
 * Checks the 9900xx messages that NativeManager routes to AndroidUtil: copy to clipboard (990001),
 * open a browser (990002), rewarded video (990003), image pick and crop (990004) and Alipay
 * authorization (990005). Each test sends a message as JS would, then inspects the clipboard, the
 * intents Robolectric recorded, or the scripts JS received via js(). Most replies are queued
 * rather than sent at once. Tests therefore assert an empty js() before idle() and the reply after
 * it, which pins down the threading as well as the payload.
 */
package com.velbetia.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;

import com.alipay.sdk.app.OpenAuthTask;
import com.velbetia.sdk.component.NativeManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.cocos2dx.javascript.AppHost;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class AndroidUtilTest extends AppHost {
    /**
     * Both storage permissions, in the order the permission request must list them.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Test
    public void copyPutsPayloadOnClipboard() {
        NativeManager.onMessage("990001", "hello");
        assertEquals("hello", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // The copy happens at once, but its reply waits for the queue.
        assertEquals(0, js().size());
        idle();
        assertEquals(Arrays.asList(reply(990001, "{\"code\":1}")), js());
    }

    @Test
    public void openBrowserStartsViewIntentAndItsReplyIsDropped() {
        NativeManager.onMessage("990002", "https://example.com/");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/"), intent.getData());
        assertEquals(0, js().size());
    }

    @Test
    public void rewardedVideoEarnedSendsCode1() {
        NativeManager.onMessage("990003", "reward_unit");
        idle();
        assertEquals(Arrays.asList(reply(990003, "{\"code\":1}")), js());
    }

    @Test
    public void rewardedVideoLoadOrShowFailureSendsCode0() {
        // An empty unit id fails the load. The second message then loads, but finish() runs before
        // idle(), so the show meets a finishing activity and fails too, giving two code 0 replies.
        NativeManager.onMessage("990003", "");
        idle();
        NativeManager.onMessage("990003", "reward_unit");
        activity.finish();
        idle();
        assertEquals(Arrays.asList(reply(990003, "{\"code\":0}"), reply(990003, "{\"code\":0}")), js());
    }

    @Test
    public void pickImageCropsAlbumPickAndSendsJpegBase64() throws Exception {
        // Granted permissions make the pick open the album directly instead of asking, unlike the
        // permissions test below.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        NativeManager.onMessage("990004", "");
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, album.requestCode);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.intent.getData());
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        // The picked file is never written; only its path travels, turned by onActivityResult
        // request 1 into the crop intent with request 2.
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, crop.requestCode);
        assertEquals(Uri.fromFile(picked), crop.intent.getData());

        // A cancelled crop returns early in onActivityResult, so nothing is sent even after
        // idle().
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(0, js().size());

        Bitmap clip = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        clip.eraseColor(Color.RED);
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        clip.compress(Bitmap.CompressFormat.JPEG, 100, written);
        // Writes an 8x6 red JPEG where onActivityResult request 2 reads the crop output.
        Files.write(new File(Environment.getExternalStorageDirectory(), "clip.jpg").toPath(), written.toByteArray());
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);
        assertEquals(0, js().size());
        idle();
        String script = js().get(0);
        // Base64 has no quote characters, so the payload lies between the first and last quote,
        // and reply() leaves it unchanged for the exact-match check below.
        String base64 = script.substring(script.indexOf('"') + 1, script.lastIndexOf('"'));
        assertEquals(reply(990004, base64), script);
        byte[] jpeg = Base64.decode(base64, Base64.NO_WRAP);
        Bitmap sent = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(8, sent.getWidth());
        assertEquals(6, sent.getHeight());
        // JPEG is lossy, so the centre pixel is only checked to be mostly red.
        assertTrue(Color.red(sent.getPixel(4, 3)) > 200 && Color.green(sent.getPixel(4, 3)) < 60);
    }

    @Test
    public void pickImageFromDownloadsCropsTheRawPathOfItsDocumentId() {
        ResolveInfo downloads = new ResolveInfo();
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        // Registering a documents provider for this authority lets the framework treat the Uri
        // built below as a document Uri.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        NativeManager.onMessage("990004", "");
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        // For a "raw:" document id, the expected crop input is the file Uri of the path after the
        // prefix.
        Uri document = DocumentsContract.buildDocumentUri(downloads.providerInfo.authority, "raw:" + picked.getPath());
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertEquals(Uri.fromFile(picked), shadowOf(activity).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void pickImageWithoutPermissionsRequestsThemAndOpensNoAlbum() {
        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        NativeManager.onMessage("990004", "");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // The permission request itself is recorded as an activity started for result with code
        // 1001. Nothing follows it, so no album with code 1 was opened.
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void alipayAuthorizeSendsAuthCodeOnTheGlThread() {
        NativeManager.onMessage("990005", "");
        assertEquals(0, js().size());
        idle();
        assertEquals(1, js().size());
        // OpenAuthTask builds auth_code from a name-based UUID without dashes, so it is 32
        // lowercase hex characters.
        assertTrue(js().get(0), js().get(0).matches("NativeSavant\\.onNative\\(990005, \"\\{\\\\\"code\\\\\":1,\\\\\"auth_code\\\\\":\\\\\"[0-9a-f]{32}\\\\\"\\}\"\\)"));
    }

    @Test
    public void alipayAuthorizeOtherResultIsOnlyLogged() {
        OpenAuthTask.resultCode = 6001;
        try {
            NativeManager.onMessage("990005", "");
            idle();
        } finally {
            // Restored in finally because the static field outlives the test, and a later Alipay
            // test would otherwise see 6001.
            OpenAuthTask.resultCode = 9000;
        }
        // A result other than 9000 is only logged, so JS receives nothing.
        assertEquals(0, js().size());
    }
}
