/*
 * Robolectric tests of MainActivity's static device helpers, each calling a helper and checking
 * either Android state through shadows or what was sent to Unity. The activity and unity() come
 * from GameTestBase. unity() returns the Unity messages as "object.method: argument" strings.
 * Helpers that post work to the main looper are followed by idle() before asserting.
 */
package com.tellanex.sgjh;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

public class DeviceJobsTest extends GameTestBase {
  @Test
  public void screenSizesNotchAndOrientationChanges() {
    assertEquals(activity.getResources().getDisplayMetrics().widthPixels, MainActivity.SDKGetScreenWidth());
    assertEquals(activity.getResources().getDisplayMetrics().heightPixels, MainActivity.SDKGetScreenHeight());
    assertFalse(MainActivity.HasNotch());
    assertFalse(MainActivity.IsFullScreenCutout());
    assertTrue(MainActivity.getStatusBarHeight() > 0);
    assertTrue(MainActivity.getNavigationBarHeight() > 0);

    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    assertTrue(MainActivity.IsOrientationLeft());
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
    assertFalse(MainActivity.IsOrientationLeft());
    // Only two messages are expected: the repeated landscape request and the portrait request
    // report nothing, landscape reports 0 and reverse landscape reports 1.
    assertEquals(Arrays.asList("SDKMan.SDKOrientationChange: 0", "SDKMan.SDKOrientationChange: 1"), unity());
  }

  @Test
  public void brightnessIsClampedThenRestoredFromTheSystemSetting() {
    // 102 on the 0–255 system scale is 102 / 255 = 0.4, the window value RecoverBrightness must
    // restore.
    Settings.System.putInt(activity.getContentResolver(), "screen_brightness", 102);
    // 1.7 is above the window's 0–1 range and must clamp to 1.0; the change is posted, hence
    // idle() before reading it.
    MainActivity.SetScreenBrightness(1.7f);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1.0f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    MainActivity.RecoverBrightness();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void screenshotIsAskedOfUnityAndSavedAsPng() throws Exception {
    MainActivity.SDKShowScreenShot();
    // The screenshot request carries an empty argument, hence the trailing space after the colon.
    assertEquals(Collections.singletonList("SDKMan.CreateScreenshot: "), unity());
    Bitmap screen = MainActivity.captureScreen(activity);
    File saved = new File(MainActivity.saveImageToGallery(activity, screen));
    byte[] png = Files.readAllBytes(saved.toPath());
    // Every PNG file starts with the byte 0x89 followed by the letters "PNG".
    assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
    // Feeding the saved bytes back must decode into the static screenBitmap with the captured
    // width.
    MainActivity.SetScreenShotCallBack(png);
    Bitmap received = ReflectionHelpers.getStaticField(MainActivity.class, "screenBitmap");
    assertEquals(screen.getWidth(), received.getWidth());
  }

  @Test
  public void clipboardTextRoundTrips() {
    MainActivity.CopyTextToClipboard("邀请码 ABC123");
    assertEquals("邀请码 ABC123", MainActivity.GetTextFromClipboard());
  }

  @Test
  public void clipboardTextFromAnotherAppIsReadBeforeTheGameCopiesAny() {
    // Clearing the cached clipboard forces GetTextFromClipboard to read the system
    // ClipboardManager, where another app's text is placed next.
    ReflectionHelpers.setStaticField(MainActivity.class, "clipboard", null);
    ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
      .setPrimaryClip(ClipData.newPlainText("invite", "邀请码 XYZ789"));
    assertEquals("邀请码 XYZ789", MainActivity.GetTextFromClipboard());
  }

  @Test
  public void notificationRequestDialogOpensTheAppsNotificationSettings() {
    assertTrue(MainActivity.isNotificationEnabled());
    shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    assertFalse(MainActivity.isNotificationEnabled());

    // Five underscore-separated parts do not fit the title_message_yes_no shape, so no dialog may
    // appear; the four-part string below does fit.
    MainActivity.PopNotificationRequest("Notice_Turn_on notifications?_Yes_No");
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
    MainActivity.PopNotificationRequest("Notice_Turn on notifications?_Yes_No");
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Notice", shadowOf(dialog).getTitle().toString());
    // The positive button must open the app's notification settings page, carrying this package
    // name as the extra.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
    assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
  }

  @Test
  public void permissionsAreRequestedWhenMissingAndResultsReachUnity() {
    ShadowActivity shadow = shadowOf(activity);
    shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    // With the permission granted, neither call may request anything.
    MainActivity.InitAudioPermission();
    MainActivity.checkPermission_audio();
    assertNull(shadow.getLastRequestedPermission());
    shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
    MainActivity.InitAudioPermission();
    // 100 is the audio request code; answering it with 0, which is PERMISSION_GRANTED, must
    // forward two messages to Unity.
    assertEquals(100, shadow.getLastRequestedPermission().requestCode);
    activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.RECORD_AUDIO}, new int[] {0});
    assertEquals(Arrays.asList("SDKMan.SubmitBIData: dc_auth_request", "SDKMan.onRequestPermissionsResult: "), unity());
    MainActivity.checkPermission_pay();
    // 200 is the pay request code; sendsms asks for SEND_SMS alone, and requestAllPower asks for
    // four permissions at once.
    assertEquals(200, shadow.getLastRequestedPermission().requestCode);
    MainActivity.checkPermission_sendsms();
    assertArrayEquals(new String[] {Manifest.permission.SEND_SMS}, shadow.getLastRequestedPermission().requestedPermissions);
    MainActivity.requestAllPower();
    assertEquals(4, shadow.getLastRequestedPermission().requestedPermissions.length);
  }

  @Test
  public void vibrationTakesTheGivenMillisecondsAndMicrophoneMuteIsRead() {
    Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
    // A null duration returns false and vibrates for 0 ms.
    assertFalse(MainActivity.GetVibrateService(null));
    assertEquals(0, shadowOf(vibrator).getMilliseconds());
    assertTrue(MainActivity.GetVibrateService("250"));
    assertEquals(250, shadowOf(vibrator).getMilliseconds());
    // A duration that is not a number, such as "long", falls back to 1000 ms.
    MainActivity.GetVibrateService("long");
    assertEquals(1000, shadowOf(vibrator).getMilliseconds());

    ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setMicrophoneMute(true);
    assertTrue(MainActivity.SDKIsMicorphoneMute());
  }

  @Test
  public void deviceInfoStrings() {
    assertEquals(Build.MODEL, MainActivity.GetDeviceName());
    assertEquals(Build.VERSION.RELEASE, MainActivity.GetSystemVersion());
    assertEquals(Build.CPU_ABI, MainActivity.SDKCpuAbi());
    // The pattern accepts an empty string or colon-separated uppercase hex pairs such as
    // "02:00:00:00:00:00".
    assertTrue(MainActivity.GetMacAddress().matches("|([0-9A-F]{2}:)+[0-9A-F]{2}"));
  }

  @Test
  public void bundledDatabasesAreCopiedAndAssetsLookedUp() throws Exception {
    File dest = Files.createTempDirectory("db").toFile();
    // The destination is given as a directory path ending in a slash; exactly one file, game.db,
    // must appear, with the asset's byte count.
    assertTrue(MainActivity.SDKCopyDBFileFromAssets(dest.getPath() + "/"));
    assertArrayEquals(new String[] {"game.db"}, dest.list());
    assertEquals(activity.getAssets().open("game.db").available(), new File(dest, "game.db").length());

    // The padded name must still be found, so the lookup has to ignore surrounding spaces.
    assertTrue(MainActivity.SDKAssetsIsFileExists(" qcfx_config.json "));
    assertFalse(MainActivity.SDKAssetsIsFileExists("missing.db"));
  }

  @Test
  public void receiverNameRedirectsLaterMessages() {
    // After this call messages go to GameRoot instead of SDKMan, with the method name unchanged.
    MainActivity.SDKSetReceiverName("GameRoot");
    MainActivity.SDKShowScreenShot();
    assertEquals(Collections.singletonList("GameRoot.CreateScreenshot: "), unity());
  }
}
