/*
 * Calls MainActivity's SDK entry points in the order the game would and checks two outputs: the
 * messages logged under the Unity tag, read through unity(), and the lines logged under the DyApi
 * and GameSdkFrame tags. Most tests start with SDKInit, because later messages are found by index
 * after the three that a successful init sends. Role and pay reports are checked by rebuilding
 * their MD5 input from the logged bean's ctime and from MainActivity's private static token and
 * uid, which are read by reflection. Tests that swap shared state (the channel, the pay flag) put
 * it back in finally blocks.
 */
package com.tellanex.sgjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.KeyEvent;

import com.duoyou.gamesdk.openapi.DyApiImpl;
import com.duoyou.gamesdk.openapi.OnLoginCallback;
import com.torsatro.gamesdk.channel.DuoyouImpl;
import com.torsatro.qcfx.common.channel.Channel;
import com.torsatro.qcfx.common.channel.ChannelCallBackListener;
import com.torsatro.qcfx.common.utils.FileUtil;
import com.torsatro.qcfx.sdk.GameSdkFrameEntrance;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

public class SdkJobsTest extends GameTestBase {
  /**
   * Fourteen role fields in the order the role methods take them. The DyApi log shows index 0 as
   * zone, 3 as role, 4 as name, 5 as level and 13 as power. Later calls replace only index 5 or
   * 13.
   */
  private static final String[] ROLE = {"s1", "Server One", "0", "r1", "Hero", "12", "500", "Guild", "3", "0", "0", "1", "Mage", "3400"};

  @Test
  public void startReadsConfigHandsLifecycleToChannelAndReportsBattery() {
    // Level 45 on a scale of 100 reaches the game as 0.45.
    activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
      .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
    assertEquals(Collections.singletonList("SDKMan.BatterCallBack: 0.45"), unity());

    // The restart step is why onStart and onResume appear twice in the expected list. The first
    // pair comes from setup in launch.
    controller.pause().stop().restart().resume().pause().stop().destroy();
    assertEquals(Arrays.asList("onStart: ", "onResume: ", "onPause: ", "onStop: ", "onRestart: ", "onStart: ",
      "onResume: ", "onPause: ", "onStop: ", "onDestroy: "), logs("多游"));
    // After destroy, a further battery broadcast must add nothing, so the message count stays at
    // 1.
    activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
    assertEquals(1, unity().size());
  }

  @Test(expected = JSONException.class)
  public void aConfigThatCannotBeReadIsTheJsonErrorStartCatches() throws Exception {
    // A missing asset surfaces as JSONException, not as an I/O exception.
    FileUtil.readAssetAsJson(activity, "missing_config.json");
  }

  @Test
  public void initSendsConfigIdsOnceAndNoLogOff() {
    // The second call must add no messages; the list holds only the three from the first.
    MainActivity.SDKInit();
    MainActivity.SDKInit();
    assertTrue(MainActivity.IsInitSucced());
    assertEquals(Arrays.asList("SDKMan.InitSuccessCallBack: 31,42,0", "SDKMan.SubmitBIData: dc_install",
      "SDKMan.InitBuglySDKForAndroid: "), unity());
  }

  @Test
  public void aFailedInitIsReportedAndCanBeRetried() {
    GameSdkFrameEntrance entrance = GameSdkFrameEntrance.getInstance();
    // The entrance is a singleton obtained through getInstance, so its channel is restored in
    // finally; otherwise the retry below and later tests would keep the failing init.
    Channel duoyou = ReflectionHelpers.getField(entrance, "mChannel");
    ReflectionHelpers.setField(entrance, "mChannel", new DuoyouImpl(activity) {
      @Override
      public void init(Activity context, HashMap<String, Object> paramsInit, ChannelCallBackListener listener) {
        listener.onInitResult(false, "network down");
      }
    });
    try {
      MainActivity.SDKInit();
      assertFalse(MainActivity.IsInitSucced());
    } finally {
      ReflectionHelpers.setField(entrance, "mChannel", duoyou);
    }
    // A retry after a failure must still succeed, giving the fail message first and the success
    // message second.
    MainActivity.SDKInit();
    assertTrue(MainActivity.IsInitSucced());
    assertEquals(Arrays.asList("SDKMan.InitFailCallBack: fail", "SDKMan.InitSuccessCallBack: 31,42,0"), unity().subList(0, 2));
  }

  @Test
  public void logOffIsNotOfferedAndSendsNothing() {
    MainActivity.SDKInit();
    MainActivity.SDKLogOff();
    assertEquals("SDKMan.InitSuccessCallBack: 31,42,0", unity().get(0));
    // Three is exactly init's count, so log off sends nothing.
    assertEquals(3, unity().size());
  }

  @Test
  public void loginSendsTokenAndReportsEnterServerWithoutAnOldRole() {
    MainActivity.SDKInit();
    // This role is submitted before login, yet the enterServer report below carries nulls and
    // zeros, so it is not reused.
    MainActivity.SDKSubmitRoleInfo(ROLE[0], ROLE[1], ROLE[2], ROLE[3], ROLE[4], ROLE[5], ROLE[6], ROLE[7], ROLE[8],
      ROLE[9], ROLE[10], ROLE[11], ROLE[12], ROLE[13]);
    MainActivity.SDKLogin();
    String token = token();
    assertFalse(token.isEmpty());
    // Index 3 is the first message after init's three; the token is read back from MainActivity to
    // build the expected text.
    assertEquals("SDKMan.LoginSuccessCallBack: " + token + ",31,42", unity().get(3));
    assertEquals("type=enterServer zone=null role=null name=null level=0 power=0", last("DyApi", "uploadRoleInfo "));
  }

  @Test
  public void aFailedOrCancelledLoginIsSentToTheGame() {
    MainActivity.SDKInit();
    // Login in this project always succeeds, so the failure path is reached by calling the
    // registered callback directly.
    OnLoginCallback sdkCallback = ReflectionHelpers.getField(DyApiImpl.getDyApi(), "mLoginCallback");
    sdkCallback.onLoginFailed("-2", "cancelled");
    assertEquals("SDKMan.LoginFailCallBack: fail", unity().get(3));
  }

  @Test
  public void logoutIsSentByMainActivityAndByTheChannel() {
    MainActivity.SDKInit();
    MainActivity.SDKLogin();
    MainActivity.SDKLogout();
    // Indexes 4 and 5 follow init's three messages and the login message; both hold the same
    // logout text.
    assertEquals(Collections.nCopies(2, "SDKMan.LogoutSuccessCallBack: success"), unity().subList(4, 6));
  }

  @Test
  public void roleReportsAreSignedAndMappedToTheChannelTypes() throws Exception {
    MainActivity.SDKInit();
    MainActivity.SDKLogin();
    MainActivity.SDKSubmitRoleInfo(ROLE[0], ROLE[1], ROLE[2], ROLE[3], ROLE[4], ROLE[5], ROLE[6], ROLE[7], ROLE[8],
      ROLE[9], ROLE[10], ROLE[11], ROLE[12], ROLE[13]);
    // last() returns the JSON after the prefix on the newest matching line, so each call reads the
    // latest report.
    JSONObject bean = new JSONObject(last("GameSdkFrame", "reportRoleInfo: "));
    // The expected input joins fixed values, the role fields in this order, the bean's own ctime,
    // the token, the CREATE_ROLE type name and the uid. Any change in that order changes the sign.
    String signed = "10086" + "3400" + "Mage" + "无" + "500" + "r1" + "12" + "Hero" + "Guild" + "3" + "s1" + "Server One"
      + "1" + bean.getString("ctime") + token() + "CREATE_ROLE" + uid() + "we-1001";
    assertEquals(md5(signed), bean.getString("sign"));
    assertEquals("type=createRole zone=s1 role=r1 name=Hero level=12 power=3400", last("DyApi", "uploadRoleInfo "));

    // SDKSubmitRoleData reports as enterServer and SDKUpgradeData as levelUp, each with the
    // changed level.
    MainActivity.SDKSubmitRoleData(ROLE[0], ROLE[1], ROLE[2], ROLE[3], ROLE[4], "13", ROLE[6], ROLE[7], ROLE[8],
      ROLE[9], ROLE[10], ROLE[11], ROLE[12], ROLE[13]);
    assertEquals("type=enterServer zone=s1 role=r1 name=Hero level=13 power=3400", last("DyApi", "uploadRoleInfo "));
    // "无" is the game's word for no fighting capacity: the channel reports it as 0.
    MainActivity.SDKUpgradeData(ROLE[0], ROLE[1], ROLE[2], ROLE[3], ROLE[4], "14", ROLE[6], ROLE[7], ROLE[8],
      ROLE[9], ROLE[10], ROLE[11], ROLE[12], "无");
    assertEquals("type=levelUp zone=s1 role=r1 name=Hero level=14 power=0", last("DyApi", "uploadRoleInfo "));
  }

  @Test
  public void payIsSignedCarriesTheLastRoleAndIsUnpaidUnlessBillingPays() throws Exception {
    MainActivity.SDKInit();
    MainActivity.SDKLogin();
    MainActivity.SDKSubmitRoleData(ROLE[0], ROLE[1], ROLE[2], ROLE[3], ROLE[4], ROLE[5], ROLE[6], ROLE[7], ROLE[8],
      ROLE[9], ROLE[10], ROLE[11], ROLE[12], ROLE[13]);
    MainActivity.SDKPay("o1", "g1", "Gems", "coin", "60 gems", "s1", "Server One", "ext", "r1", "Hero", "12", "6", "10");
    JSONObject bean = new JSONObject(last("GameSdkFrame", "payment: "));
    // The order id o1 appears twice in the signed input, and the amount is the "6" argument, not
    // the "10".
    String signed = "10086" + "o1" + "60 gems" + "g1" + "Gems" + "o1" + "r1" + "Hero" + "s1" + "Server One" + "6"
      + bean.getString("ctime") + token() + uid() + "me-1001";
    assertEquals(md5(signed), bean.getString("sign"));
    // SDKPay takes no power argument, so power=3400 is carried over from the role last submitted.
    assertEquals("order=o1 amount=6 product=g1 zone=s1 role=r1 level=12 power=3400", last("DyApi", "pay "));
    // Index 4 follows init's three messages and the login; with the pay flag off, billing always
    // answers unpaid.
    assertEquals("SDKMan.PayFailCallBack: ", unity().get(4));

    // The flag is static, so finally resets it; otherwise pay would also succeed in later tests.
    DyApiImpl.setPaysForTests(true);
    try {
      MainActivity.SDKPay("o2", "g1", "Gems", "coin", "60 gems", "s1", "Server One", "ext", "r1", "Hero", "12", "6", "10");
    } finally {
      DyApiImpl.setPaysForTests(false);
    }
    assertEquals("SDKMan.PaySuccessCallBack: ", unity().get(5));
  }

  @Test
  public void backKeyShowsTheChannelExitPromptAndNoKeepsTheGame() {
    MainActivity.SDKInit();
    // True means the activity consumed the back key instead of letting the default handling finish
    // it.
    assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(prompt.isShowing());
    // Idling after the click lets the dismissal and the exit callback run before the checks.
    prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertFalse(prompt.isShowing());
    assertFalse(activity.isFinishing());
    // last() gives null when no line matches, so this asserts that no exitServer report was sent.
    assertNull(last("DyApi", "uploadRoleInfo type=exitServer"));
  }

  private static String token() {
    // The token is a private static field of MainActivity, read by reflection to build the
    // expected messages and sign inputs.
    return ReflectionHelpers.getStaticField(MainActivity.class, "mSDKToken");
  }

  private static String uid() {
    return ReflectionHelpers.getStaticField(MainActivity.class, "mSDKUid");
  }

  private static String md5(String text) throws Exception {
    byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
    // BigInteger(1, …) reads the digest as positive, and %032x pads it to 32 hex digits, so a
    // digest that starts with a zero byte keeps its leading zeros.
    return String.format("%032x", new java.math.BigInteger(1, digest));
  }
}
