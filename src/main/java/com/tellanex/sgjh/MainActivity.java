/*
 * Hosts the Unity player and connects it to a login and payment SDK and to device services. Unity
 * calls the public static methods directly. Those methods reach the live activity through the
 * static activity and context fields that onCreate fills, so none of them may run before onCreate.
 * Results go back to Unity as UnitySendMessage calls aimed at the object named by SDKMan. onCreate
 * also builds the SDK callback listener, loads ids from a JSON asset into the static fields that
 * the role-report and payment signs use, and registers a battery receiver that onDestroy
 * unregisters. Most lifecycle callbacks are also forwarded to GameSdkFrameEntrance.
 */
package com.tellanex.sgjh;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torsatro.qcfx.common.model.PayOrderInfoBean;
import com.torsatro.qcfx.common.model.RoleInfoBean;
import com.torsatro.qcfx.common.result.LoginResult;
import com.torsatro.qcfx.common.result.PayResult;
import com.torsatro.qcfx.common.utils.FileUtil;
import com.torsatro.qcfx.sdk.GameSdkFrameEntrance;
import com.torsatro.qcfx.sdk.callback.SdkCallbackListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends UnityPlayerActivity so the Unity player runs in this window. Nearly all state is static,
 * so each new instance's onCreate replaces the activity and context references every static helper
 * uses.
 */
public class MainActivity extends UnityPlayerActivity
{

  /**
   * Passed by reflection to addHwFlags in setFullScreenWindowLayoutInDisplayCutout; the platform
   * layout code never reads it.
   */
  public static final int FLAG_NOTCH_SUPPORT = 0x00010000;
  /**
   * Feature id passed by reflection to isFeatureSupport in HasNotchAtVivo.
   */
  public static final int NOTCH_IN_SCREEN_VOIO = 0x00000020;
  /**
   * Name of the Unity object that receives every UnitySendMessage in this class. It is read at
   * send time, so a rename through SDKSetReceiverName affects all later callbacks.
   */
  private static String SDKMan = "SDKMan";
  private static final String TAG = "UEAndroid";
  /**
   * Set only by setRequestedOrientation: true after SCREEN_ORIENTATION_LANDSCAPE, false after
   * SCREEN_ORIENTATION_REVERSE_LANDSCAPE, and unchanged for other codes.
   */
  private static boolean IsOrientationLandscapeLeft = false;
  /**
   * Post-incremented by LocalNotify so that each scheduled alarm gets its own id; it is neither
   * synchronized nor persisted.
   */
  private static int ID = 0;
  /**
   * Becomes true only in onInitResult on success. SDKInit returns early once it is set.
   */
  public static boolean InitSucced = false;
  /**
   * Both static references are assigned in onCreate; until then every static helper that touches
   * them throws a NullPointerException.
   */
  private static Context context = null;
  public static Activity activity = null;
  /**
   * Filled lazily by GetTextFromClipboard and replaced by each CopyTextToClipboard call on newer
   * APIs.
   */
  private static ClipboardManager clipboard = null;
  private static final int mRequestCode = 100;//用于识别唯一申请权限的那处应用
  public static final int mAudioRequestCode = 301;
  /**
   * Token and uid come from a successful onLoginResult and stay empty before that. The role and
   * payment signs append them whatever their value.
   */
  private static String mSDKToken = "";
  private static String mSDKUid = "";
  private static String appname = "曙光计划";
  /**
   * These ids are overwritten from the JSON asset in onCreate. gId and pId keep "1" and "2" only
   * if parsing stops before their keys are read.
   */
  private static String mWeId = "";
  private static String mMeId = "";
  private static String mGId = "1";
  private static String mPId = "2";
  private static String mAppId = "";
  /**
   * Stays -1 until initScreenSize runs in onCreate, and stays -1 if both size lookups throw.
   */
  private static int mScreenWidth = -1;
  private static int mScreenHeight = -1;

  /**
   * Monitor that SetScreenShotCallBack notifies once screenBitmap holds the decoded image, so a
   * thread waiting on it can pick the bitmap up.
   */
  private static Object mLock = new Object();
  private static Bitmap screenBitmap = null;

  public static String sPersistentDataPath = "";


  /**
   * Built by initSdkCallbackListener in onCreate and handed to the SDK by SDKInit, so it is null
   * until the activity is created.
   */
  private static SdkCallbackListener sdkCallbackListener;

  /**
   * Last orientation code passed to setRequestedOrientation. -1 matches no real request, so the
   * first landscape request is always reported to Unity.
   */
  private int mRequestedOrientationCode = -1;

  //需要申请的权限
  public static String[] permissions = new String[]
    {
      Manifest.permission.RECORD_AUDIO
    };

  /**
   * Rebuilt by every checkPermission call to hold only the entries of permissions that are not yet
   * granted.
   */
  public static List<String> mPermissionList = new ArrayList<>();

  /**
   * Cache for SDKAssetsIsFileExists: the manager and the asset root listing are fetched together
   * on the first call and never refreshed.
   */
  public static AssetManager mAssetManager = null;
  private static String[]  mAssetFiles = null;


  //本地定时通知
  public static void LocalNotify(final String name,final String title,final String message,final int time, final boolean repeat,final boolean weekRepeat)
  {
    // Logs every argument except weekRepeat before scheduling.
    Log.e("UE-Java-LocalNotify","name :"+name+" title:"+title+" message:"+message+" time:"+time+" repeat:"+repeat);
    // Hands the alarm to AlarmReceiver with the current ID value and then advances ID, so two
    // calls in a row use ids n and n+1.
    AlarmReceiver.startAlarm(name,title, message, time, ID++, repeat,weekRepeat);
  }

  public static void CancelLocalNotify()
  {
    // Clears notifications through AlarmReceiver for the stored activity, so it needs onCreate to
    // have run.
    AlarmReceiver.clearNotification(activity);
  }

  /**
   * A device counts as rooted when either su path exists and its ls -l mode string shows an
   * executable owner slot. For "-rwsr-xr-x" index 3 is 's', so the check passes. The second path
   * is tried only when the first fails.
   */
  public static  boolean IsRoot() {

    boolean rootAtsu = new File("/system/bin/su").exists() && isCanExecute("/system/bin/su");
    if (rootAtsu) {
      return true;
    }
    return new File("/system/xbin/su").exists() && isCanExecute("/system/xbin/su");
  }

  /**
   * Runs ls -l on the path and reads only the first output line. Character 3 of a mode string such
   * as "-rwxr-xr-x" is the owner execute slot, so 'x' or setuid 's' counts as executable. Output
   * shorter than four characters, no output, or an IOException all yield false. The process is
   * destroyed in finally on every path.
   */
  private static boolean isCanExecute(String filePath) {
    Process process = null;
    try {
      String command = "ls -l " + filePath;
      process = Runtime.getRuntime().exec(command);
      BufferedReader reader = new BufferedReader(new InputStreamReader(
        process.getInputStream()));
      String str = reader.readLine();
      if (str != null && str.length() >= 4) {
        char flag = str.charAt(3);
        if (flag == 's' || flag == 'x')
          return true;
      }
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (process != null) {
        process.destroy();
      }
    }
    return false;
  }

  /**
   * Every check is evaluated and logged before they are combined, so all five always run; any
   * single true result marks the device. It needs the static context, which onCreate sets.
   */
  public static boolean hasDeviceSimulator()
  {
    boolean isNoBlueTooth =notHasBlueTooth();
    boolean isNoLightSensor = notHasLightSensorManager(context);
    boolean isSimulatorFeature = CheckDeviceSimulatorFeature();
    boolean isSimulatorCheckOK =SimulatorCheckUtil.isSimulator(context);
    boolean isRoot = IsRoot();
    Log.e("UEAndroid", "isNoBlueTooth:" + isNoBlueTooth+" isNoLightSensor:"
      +isNoLightSensor+" isSimulatorFeature:"+isSimulatorFeature
      +" isSimulatorCheckOK:"+isSimulatorCheckOK
      +" isRoot:"+isRoot
    );
    return isNoBlueTooth || isNoLightSensor || isSimulatorFeature || isSimulatorCheckOK || isRoot;
  }
  public static boolean notHasBlueTooth() {
    // A null default adapter means the device has no Bluetooth hardware.
    return BluetoothAdapter.getDefaultAdapter() == null;
  }
  public static boolean notHasLightSensorManager(Context context) {
    // Returns true when the device reports no default light sensor.
    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    if(sensor == null){
      return true;
    }else{
      return false;
    }
  }
  /**
   * Returns true when the device cannot resolve a dial intent or when any one of the build
   * property or operator name tests matches. A single hit is enough; the tests are plain substring
   * or prefix checks on the Build fields.
   */
  private static boolean CheckDeviceSimulatorFeature() {
    boolean isSupportCallPhone=false;
    Intent intent=new Intent();
    // The number only gives the tel: URI something to resolve. resolveActivity just looks up a
    // handler, so nothing is dialed.
    intent.setData(Uri.parse("tel:"+"123456"));
    intent.setAction(Intent.ACTION_DIAL);
    // A device with no app that can handle ACTION_DIAL fails this test, and that alone makes the
    // method return true.
    if(intent.resolveActivity(context.getPackageManager())!=null){
      isSupportCallPhone=true;
    }
    if(
      Build.FINGERPRINT.startsWith("generic")
        || Build.FINGERPRINT.toLowerCase().contains("vbox")
        || Build.FINGERPRINT.toLowerCase().contains("test-keys")
        || Build.MODEL.contains("google_sdk")
        || Build.MODEL.contains("Emulator")
        || Build.MODEL.contains("MuMu")
        || Build.MODEL.contains("virtual")
        || Build.SERIAL.equalsIgnoreCase("android")
        || Build.MANUFACTURER.contains("Genymotion")
        || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
        || "google_sdk".equals(Build.PRODUCT)
        ||( (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE) ).getNetworkOperatorName().toLowerCase().equals("android")||!isSupportCallPhone
      ){
      return true;
    }
    return false;
  }


  //读取CPU信息
  public static boolean CheckIsNotPhoneCPU()
  {
    // The text comes back lowercased, so these substring checks need no case handling. If reading
    // failed the text is empty, and only the Build checks below can match.
    String cpuInfo = ReadCpuInfo();

    Log.e("UEAndroid", "CheckIsNotPhoneCPU cpuInfo:"+cpuInfo );

    if (cpuInfo.contains("intel"))
    {
      return true;
    }
    else if (cpuInfo.contains("amd"))
    {
      return true;
    }
    else
    {
      Log.e("UEAndroid", "CheckIsNotPhoneCPU Build.MODEL:"+Build.MODEL );
      Log.e("UEAndroid", "CheckIsNotPhoneCPU android.os.Build.CPU_ABI:"+Build.CPU_ABI );

      // An x86 model name or primary ABI is treated as a non-phone CPU even when the cpuinfo text
      // did not match.
      if (Build.MODEL.contains("x86") ||  Build.CPU_ABI.contains("x86") )
      {
        return true;
      }
      else
      {

        return false;
      }
    }
  }

  /**
   * Runs cat on /proc/cpuinfo and joins the lines with no separators, then lowercases the result.
   * "Hardware : X" followed by "Revision : 1" becomes "hardware : xrevision : 1". An IOException
   * yields "".
   */
  public static String ReadCpuInfo()
  {
    String result = "";

    try
    {
      String[] args =
        {
          "/system/bin/cat", "/proc/cpuinfo"
        };

      ProcessBuilder cmd = new ProcessBuilder( args );
      Process process = cmd.start();
      StringBuffer sb = new StringBuffer();
      String readLine = "";
      BufferedReader responseReader = new BufferedReader(
        new InputStreamReader( process.getInputStream(), "utf-8" ) );

      while (( readLine = responseReader.readLine() ) != null)
      {
        sb.append( readLine );
      }

      responseReader.close();
      process.destroy();
      result = sb.toString().toLowerCase();
    }
    catch (IOException ex)
    {
    }

    return result;
  }



  /**
   * Adds the permission to the list only when it is not granted. The method always returns true.
   */
  private boolean addPermission( List<String> permissionsList , String permission)
  {
    if (checkSelfPermission( permission ) != PackageManager.PERMISSION_GRANTED)
    {
      permissionsList.add( permission );
    }
    shouldShowRequestPermissionRationale( permission );
    return true;
  }



  /**
   * Lets the window draw into display cutouts. On P and later it uses the platform short-edges
   * mode. It then tries a vendor LayoutParamsEx class by reflection, and where that class is
   * absent the failure is only logged. A null window is ignored.
   */
  public static void setFullScreenWindowLayoutInDisplayCutout(Window window)
  {
    if (window == null)
    {
      return;
    }

    WindowManager.LayoutParams layoutParams = window.getAttributes();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
    {
      layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    // getAttributes is applied back with setAttributes; without this the short-edges mode set on
    // the params would not take effect.
    window.setAttributes( layoutParams );

    // The vendor wrapper is built around the current params and addHwFlags sets FLAG_NOTCH_SUPPORT
    // on them. setAttributes then re-applies those params to the window.
    WindowManager.LayoutParams wlExLayoutParams = window.getAttributes();
    try
    {
      Class<?> hwLayoutParamsType = Class.forName( "com.huawei.android.view.LayoutParamsEx" );
      Constructor con = hwLayoutParamsType.getConstructor( WindowManager.LayoutParams.class );
      Object wlExLayoutParamsObj = con.newInstance( wlExLayoutParams );
      Method method = hwLayoutParamsType.getMethod( "addHwFlags", int.class );
      method.invoke( wlExLayoutParamsObj , FLAG_NOTCH_SUPPORT );
      window.setAttributes( wlExLayoutParams );
    }
    catch (ClassNotFoundException e)
    {
      Log.e( "test","hw notch screen flag api error" );
    }
    catch (NoSuchMethodException e)
    {
      Log.e( "test","hw notch screen flag api error" );
    }
    catch (IllegalAccessException e)
    {
      Log.e( "test","hw notch screen flag api error" );
    }
    catch (Exception e)
    {
      Log.e("test","other Exception");
    }
  }
  //是否有刘海屏
  public static boolean HasNotch()
  {
    // From P on the platform cutout insets decide. Older versions dispatch on a lowercased brand
    // substring to the matching brand helper, and an unrecognized brand means no notch.
    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return HasNotchAtGoogle(activity);
    } else {
      String brand = Build.BRAND;
      Log.d("brand::::: ",brand);
      if (brand.toLowerCase().contains("xiaomi")) {
        return HasNotchAtXiaoMi(context);
      } else if (brand.toLowerCase().contains("huawei") || brand.toLowerCase().contains("honor")) {
        return HasNotchAtHuaWei(context);
      } else if (brand.toLowerCase().contains("vivo")) {
        return  HasNotchAtVivo(context);
      } else if (brand.toLowerCase().contains("oppo")) {
        return HasNotchAtOppo(context);
      } else {
        return false;
      }
    }
  }

  public static boolean IsFullScreenCutout () {
    // Gives exactly the same result as HasNotch.
    if (HasNotch()) {
      return true;
    }
    return false;
  }


  /**
   * Needs the decor view attached to a window, because getRootWindowInsets returns null before
   * that, and the method then reports no notch. A notch counts as present only if the cutout lists
   * at least one bounding rectangle.
   */
  public static boolean HasNotchAtGoogle(Activity activity) {

    DisplayCutout displayCutout;


    View decorView = activity.getWindow().getDecorView();
    Log.e(TAG, "HasNotchAtGoogle: decorView");
    if (decorView != null) {
      WindowInsets windowInsets = decorView.getRootWindowInsets();
      Log.e(TAG, "HasNotchAtGoogle: windowInsets");
      if (windowInsets != null) {

        displayCutout = windowInsets.getDisplayCutout();
        Log.e(TAG, "HasNotchAtGoogle: displayCutout");
        if (displayCutout != null) {
          List<Rect> rects = displayCutout.getBoundingRects();
          Log.e(TAG, "HasNotchAtGoogle: rects"  + (rects != null? rects.size() : "rects == null" ));
          if(rects != null && rects.size() > 0){
            Log.e(TAG, "HasNotchAtGoogle: rects > 0");
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * 华为刘海屏判断
   */
  public static boolean HasNotchAtHuaWei(Context context) {
    boolean ret = false;
    try {
      Class<?> hwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
      Method hasNotchInScreen = hwNotchSizeUtil.getMethod("hasNotchInScreen");
      ret = (boolean) hasNotchInScreen.invoke(hwNotchSizeUtil);
      Log.e("HWL_TEMP_LOG", ret?"huawei has notch ret":"huawei not has notch ret");
      return ret;
    } catch (ClassNotFoundException e) {
      Log.e("test", "hasNotchInScreen ClassNotFoundException");
    } catch (NoSuchMethodException e) {
      Log.e("test", "hasNotchInScreen NoSuchMethodException");
    } catch (Exception e) {
      Log.e("test", "hasNotchInScreen Exception");
    } catch (Throwable e) {

    }
    return ret;
  }

  /**
   * OPPO刘海屏判断
   */
  public static boolean HasNotchAtOppo(Context context) {
    // The answer comes from a vendor system feature flag in the package manager; it needs no
    // reflection.
    return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
  }

  /**
   * VIVO刘海屏判断
   */
  public static boolean HasNotchAtVivo(Context context) {
    // Asks a vendor feature class by reflection whether NOTCH_IN_SCREEN_VOIO is supported. Any
    // failure returns false.
    try {
      Class<?> ftFeature = context.getClassLoader().loadClass("com.util.FtFeature");
      Method isFeatureSupport = ftFeature.getMethod("isFeatureSupport", int.class);
      return (boolean) isFeatureSupport.invoke(ftFeature, NOTCH_IN_SCREEN_VOIO);
    } catch (ClassNotFoundException e) {
      Log.e("test", "hasNotchInScreen ClassNotFoundException");
    } catch (NoSuchMethodException e) {
      Log.e("test", "hasNotchInScreen NoSuchMethodException");
    } catch (Exception e) {
      Log.e("test", "hasNotchInScreen Exception");
    } catch (Throwable e) {

    }
    return false;
  }

  /**
   * 小米刘海屏判断，系统属性 ro.miui.notch 为 "1" 表示有刘海
   */
  public static boolean HasNotchAtXiaoMi(Context context) {
    boolean value = false;
    try {
      Class<?> cls = context.getClassLoader().loadClass("android.os.SystemProperties");
      Method get = cls.getMethod("get", String.class);
      String notch = (String) get.invoke(cls, "ro.miui.notch");
      Log.d("HasNotchAtXiaoMi::",notch);
      value = notch.equals("1");
    } catch (ClassNotFoundException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
    return value;
  }

  /**
   * Stores the requested level and then posts the work to the main looper, because window
   * attributes belong to the UI thread. The runnable reads CurBrightness when it runs, so if
   * several calls land before it runs, each runnable applies the latest value.
   */
  public static void SetScreenBrightness(float brightness)
  {
    Log.e("UEAndroid", "SetScreenBrightness:" +brightness);
    CurBrightness = brightness;
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable runnable = new Runnable()
    {
      @Override
      public void run()
      {
        // Clamps into the window brightness range, so 1.7 becomes 1.0 and -0.2 becomes 0.0.
        CurBrightness = Math.min(1.0f,Math.max(0.0f,CurBrightness));
        try
        {
          //获得当前窗口
          Window localWindow = activity.getWindow();
          //获得当前窗口属性
          WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
          // The system setting is stored as 0 to 255 and is scaled to 0 to 1, so 128 becomes about
          // 0.502. If the setting is missing, the exception skips the rest of the block and the
          // window keeps its old brightness.
          PreBrightness = Settings.System.getInt(context.getContentResolver(), "screen_brightness");
          PreBrightness=  PreBrightness/255;
          localLayoutParams.screenBrightness = CurBrightness;
          localWindow.setAttributes(localLayoutParams);
          Log.e("UEAndroid","SetScreenBrightness PreBrightness:" +PreBrightness+" CurBrightness:"+localLayoutParams.screenBrightness);
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
        }
      }
    };
    handler.post(runnable);
  }

  /**
   * PreBrightness stays -1 until a SetScreenBrightness runnable has read the system setting, so
   * before that this does nothing. Otherwise it reapplies that saved system level through the same
   * posted path.
   */
  public static void RecoverBrightness()
  {
    try
    {
      if (PreBrightness >= 0)
      {
        Log.e("UEAndroid", "RecoverBrightness:" +PreBrightness);
        SetScreenBrightness(PreBrightness);
      }
    }
    catch (Exception e)
    {
      Log.e("UEAndroid", "RecoverBrightness error: "+e.getMessage().toString());
    }
  }

  /**
   * Renders the decor view into its drawing cache and returns the cached bitmap, or null when none
   * could be built. Alpha is turned off and prepareToDraw is called so the bitmap is ready for
   * drawing. The cache is left enabled afterwards.
   */
  public static Bitmap captureScreen(Activity context)
  {
    Bitmap bmp;
//获取当前界面的View对象
    View decorView = context.getWindow().getDecorView();
//设置缓存为可用
    decorView.setDrawingCacheEnabled(true);
//执行绘制操作
    decorView.buildDrawingCache();
//保存截屏结果到bitmap
    bmp = decorView.getDrawingCache();
//获取bitmap失败的情况
    if (bmp == null) return null;
    bmp.setHasAlpha(false);
    bmp.prepareToDraw();

    return bmp;
  }
  public static void SetScreenShotCallBack(byte[] data)
  {
    // decodeByteArray returns null for bytes it cannot decode, and the waiter is woken in that
    // case too.
    screenBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
    // notify may be called only while holding the monitor; otherwise it throws
    // IllegalMonitorStateException. Only one waiting thread is woken.
    synchronized (mLock)
    {
      mLock.notify();
    }
  }

  /**
   * Writes the bitmap as "<current millis>.png" at the root of external storage, registers it with
   * the media store and broadcasts a scan request. A failed file write returns "". Failures of the
   * two later steps are swallowed, and the path is still returned.
   */
  public static String saveImageToGallery(Context context, Bitmap bmp)
  {
    //生成路径
    File appDir = new File(Environment.getExternalStorageDirectory(), "");
    if (!appDir.exists())
    {
      appDir.mkdir();
    }
    String fileName = System.currentTimeMillis() + ".png";
    File file = new File(appDir, fileName);

    try
    {
      FileOutputStream fos = new FileOutputStream(file);
      // PNG is lossless, so the quality argument of 100 has no effect on the output.
      bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
      fos.flush();
      fos.close();
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
      return "";
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return "";
    }

    // 其次把文件插入到系统图库
    try
    {
      // Media store insertion failing with FileNotFoundException is only printed, and the file on
      // disk stays in place.
      MediaStore.Images.Media.insertImage(context.getContentResolver(),
        file.getAbsolutePath(), fileName, null);
    }
    catch (FileNotFoundException e)
    {
      e.printStackTrace();
    }
    // 最后通知图库更新

    try
    {
      Intent scanIntent =
        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
          Uri.parse("file://" + file.getAbsolutePath()));
      context.sendBroadcast(scanIntent);
      Log.e( "saveImage:","file的值：：：" + "file://"+ file.getAbsolutePath());
    }
    catch (Exception e)
    {
    }
    return file.getAbsolutePath();
  }


  public static boolean ISSDKExitGame()
  {
    Log.e("UE-Java-ISSDKExitGame", "call isSDKExitGame");
    // Always returns true.
    return true;
  }
  public static void SDKExitGame() {
    // Only logs.
    Log.e("UE-Java-SDKExitGame:", "exitGame sccess start!");
  }

  /**
   * Turns every SDK result into a UnitySendMessage to SDKMan. onCreate builds it right after
   * GameSdkFrameEntrance.onCreate, and SDKInit relies on it already being set.
   */
  private void initSdkCallbackListener() {
    sdkCallbackListener = new SdkCallbackListener() {
      @Override
      public void onInitResult(boolean isSuccess, String errMsg) {
        if (isSuccess) {
          InitSucced = true;
          Log.e("UEAndroid", "sdk init success");
          // global android full screen mode, set the layout window display in the notch screen

          MainActivity.setFullScreenWindowLayoutInDisplayCutout(MainActivity.activity.getWindow());

          // 介入中心SDK是否可以注销
          String logOff = GameSdkFrameEntrance.getInstance().sdkIsLogOff(MainActivity.this) ? "1" : "0";
          // 介入中心SDK初始化成功
          UnityPlayer.UnitySendMessage(SDKMan, "InitSuccessCallBack", mGId + "," + mPId + "," + logOff);
          // 调用 SubmitBIData 函数上报 dc_install
          UnityPlayer.UnitySendMessage(SDKMan, "SubmitBIData", "dc_install");

          UnityPlayer.UnitySendMessage(SDKMan, "InitBuglySDKForAndroid", "");

        } else {
          Log.e("UEAndroid", "sdk init fail");
          UnityPlayer.UnitySendMessage(SDKMan, "InitFailCallBack", "fail");
        }
      }

      @Override
      public void onLoginResult(LoginResult loginResult) {
        if (loginResult.getType() == LoginResult.Type.SUCCESS) {
          // 获取用户Token，用于之后的支付
          mSDKToken = loginResult.getToken();
          // 获取用户id
          mSDKUid = loginResult.getUid();
          // 装载登录所需参数值
          String loginResultStr = mSDKToken + "," + mGId + "," + mPId;
          // 登录成功
          Log.e("SDK-Java-SDKLogin:", "sdk login sucess-> " + mGId + "," + mPId);
          UnityPlayer.UnitySendMessage(SDKMan, "LoginSuccessCallBack", loginResultStr );
        } else {
          Log.e("SDK-Java-SDKLogin:", "sdklogin fail");
          UnityPlayer.UnitySendMessage(SDKMan, "LoginFailCallBack", "fail");
        }
      }

      @Override
      public void onReportRoleInfoResult(boolean isSuccess, String errMsg) {
      }

      @Override
      public void onPayResult(PayResult payResult) {
        if (payResult.getType() == PayResult.Type.SUCCESS) {
          Log.e("UE-Java-SDKPay:", "pay success");
          UnityPlayer.UnitySendMessage(SDKMan, "PaySuccessCallBack", "" );
        }else {
          Log.e("UE-Java-SDKPay:", "pay fail");
          UnityPlayer.UnitySendMessage(SDKMan, "PayFailCallBack", "" );
        }
      }

      @Override
      public void onExit() {
        GameSdkFrameEntrance.getInstance().showExitDialog(MainActivity.this);
      }

      @Override
      public void onLogout() {
        Log.e("UE-Java-onLogout:", "logout success!");
        UnityPlayer.UnitySendMessage(SDKMan, "LogoutSuccessCallBack", "success");
      }
    };
  }

  /**
   * Passes the static activity and sdkCallbackListener, so it must run after onCreate. A call
   * while an earlier init is still pending starts another init.
   */
  public static void SDKInit()
  {
    // InitSucced is set when onInitResult reports success, so a failed init can be retried.
    if(InitSucced == true) return;
    Log.e("UEAndroid","call SDKInit!");
    GameSdkFrameEntrance.getInstance().sdkInit(activity,sdkCallbackListener);
  }

  public static void SDKLogin()
  {
    Log.e("UE-Java-SDKLogin", "succed");
    // The outcome arrives later through onLoginResult, not from this call. The "succed" log is
    // written before the SDK is asked.
    GameSdkFrameEntrance.getInstance().sdkLogin(activity);

  }

  public static void SDKLogOff() {
    // Hands account log-off to the SDK for the current activity.
    GameSdkFrameEntrance.getInstance().sdkLogOff(activity);
  }

  /**
   * Unity is told the logout succeeded right after asking the SDK, whatever the SDK does. This
   * message is separate from any one that onLogout sends.
   */
  public static void SDKLogout()
  {
    Log.e("UE-Java-SDKLogout", "call SDKLogout");
    GameSdkFrameEntrance.getInstance().logout();
    UnityPlayer.UnitySendMessage(SDKMan, "LogoutSuccessCallBack", "success");
  }

  public static void SDKSetReceiverName(final String name){
    Log.e("UEAndroid","SDKSetReceiverName: " + name);
    // Every later UnitySendMessage in this class targets the new name.
    SDKMan = name ;
  }



  /**
   * Only logs its arguments, or logs an error when either is null.
   */
  public static void SDKDataBreakPoint(final String type,final String extention)
  {
    // 打印type和extention值,如果为空,则log错误
    if(type == null || extention == null){
      Log.e("UE-Java", "error type is null or extention is null" );
      return;
    }
    Log.e("UE-Java", "type :"+type +" extent="+extention );

  }

  //创建角色上报
  public static void SDKSubmitRoleInfo(
    // 服务器id
    final String cpServerId,
    // 服务器名称
    final String cpServerName,
    // 服务器开服时间
    final String serverOpenTime,
    // 角色id
    final String cpRoleId,
    // 角色昵称
    final String cpRoleName,
    // 角色等级
    final String cpRoleLevel,
    // 角色当个帐号余额
    final String cpRoleBalance,
    // 公会名或帮派名
    final String cpRoleParty,
    // 角色vip等级
    final String cpRoleVip,
    // 角色创建时间
    final String roleCTime,
    // 角色升级时间
    final String roleLevelMTime,
    // 性别
    final String cpSex,
    // 职业
    final String cpProfession,
    // 战斗力值
    final String cpFightingCapacity)
  {
    // Appended to the sign through its toString, and also handed to the bean.
    RoleInfoBean.UploadType uploadType = RoleInfoBean.UploadType.CREATE_ROLE;
    // Read once, so the sign and the bean carry the identical timestamp.
    String ctime = String.valueOf(System.currentTimeMillis());

    // The append order here differs from the bean's field order and must not be aligned with it.
    // For example, fighting power comes second in the sign but eleventh in the bean.
    StringBuffer strbf = new StringBuffer();
    strbf.append(mAppId);
    strbf.append(cpFightingCapacity);
    strbf.append(cpProfession);
    strbf.append("无");
    strbf.append(cpRoleBalance);
    strbf.append(cpRoleId);
    strbf.append(cpRoleLevel);
    strbf.append(cpRoleName);
    strbf.append(cpRoleParty);
    strbf.append(cpRoleVip);
    strbf.append(cpServerId);
    strbf.append(cpServerName);
    strbf.append(cpSex);
    strbf.append(ctime);
    strbf.append(mSDKToken);
    strbf.append(uploadType);
    strbf.append(mSDKUid);
    // weId is part of the sign but is not among the bean's fields.
    strbf.append(mWeId);

    // The sign covers exactly these values in this order, with appId first. The "无" literal and
    // ctime must be the same values passed into the bean below, or the sign will not match the
    // bean's contents. Null arguments are appended as "null", uploadType through its toString(),
    // and the token and uid are empty until a login succeeds.
    String sign = Util.md5(strbf.toString());

    // 创建上报角色数据，UploadType传入上报角色的事件类型
    RoleInfoBean roleInfoBean = new RoleInfoBean(
      // 0、appId
      mAppId,
      // 1、CP服务器id
      cpServerId,
      // 2、CP服务器名称
      cpServerName,
      // 3、CP角色id
      cpRoleId,
      // 4、CP角色昵称
      cpRoleName,
      // 5、CP角色等级
      cpRoleLevel,
      // 6、CP角色当个帐号余额
      cpRoleBalance,
      // 7、CP角色vip等级
      cpRoleVip,
      // 8、CP角色职业或公会或帮派
      cpRoleParty,
      // 9、军团名称
      "无",
      // 10、战斗力值
      cpFightingCapacity,
      // 11、派系
      cpProfession,
      // 12、性别
      cpSex,
      // 13、CP当前console端的时间戳（单位：ms）
      ctime,
      // 14、上报数据类型，例如进入游戏，升级
      uploadType,
      // 15、签名
      sign);

    // 使用角色上报接口，将角色数据上报
    GameSdkFrameEntrance.getInstance().reportRoleInfo(roleInfoBean);

  }

  //进入服务器上报
  public static void SDKSubmitRoleData(
    final String cpServerId,
    final String cpServerName,
    final String serverOpenTime,
    final String cpRoleId,
    final String cpRoleName,
    final String cpRoleLevel,
    final String cpRoleBalance,
    final String cpRoleParty,
    final String cpRoleVip,
    final String createtime,
    final String updateleveltime,
    final String cpSex,
    final String cpProfession,
    final String cpFightingCapacity)
  {
    // JOIN_SERVER is the only difference from the role creation report, and it enters both the
    // sign and the bean.
    RoleInfoBean.UploadType uploadType = RoleInfoBean.UploadType.JOIN_SERVER;
    // 获取当前时间的时间戳

    String ctime = String.valueOf(System.currentTimeMillis());

    // Same field order as in SDKSubmitRoleInfo; changing one copy without the others makes the
    // report types sign differently.
    StringBuffer strbf = new StringBuffer();
    strbf.append(mAppId);
    strbf.append(cpFightingCapacity);
    strbf.append(cpProfession);
    strbf.append("无");
    strbf.append(cpRoleBalance);
    strbf.append(cpRoleId);
    strbf.append(cpRoleLevel);
    strbf.append(cpRoleName);
    strbf.append(cpRoleParty);
    strbf.append(cpRoleVip);
    strbf.append(cpServerId);
    strbf.append(cpServerName);
    strbf.append(cpSex);
    strbf.append(ctime);
    strbf.append(mSDKToken);
    strbf.append(uploadType);
    strbf.append(mSDKUid);
    strbf.append(mWeId);

    // Null arguments are appended as "null" and empty token or uid as nothing, exactly as in the
    // other report methods.
    String sign = Util.md5(strbf.toString());
    // 创建上报角色数据，UploadType传入上报角色的事件类型
    RoleInfoBean roleInfoBean = new RoleInfoBean(
      // 0、appId
      mAppId,
      // 1、CP服务器id
      cpServerId,
      // 2、CP服务器名称
      cpServerName,
      // 3、CP角色id
      cpRoleId,
      // 4、CP角色昵称
      cpRoleName,
      // 5、CP角色等级
      cpRoleLevel,
      // 6、CP角色当个帐号余额
      cpRoleBalance,
      // 7、CP角色vip等级
      cpRoleVip,
      // 8、CP角色职业或公会或帮派
      cpRoleParty,
      // 9、军团名称
      "无",
      // 10、战斗力值
      cpFightingCapacity,
      // 11、派系
      cpProfession,
      // 12、性别
      cpSex,
      // 13、CP当前console端的时间戳（单位：ms）
      ctime,
      // 14、上报数据类型，例如进入游戏，升级
      uploadType,
      // 15、签名
      sign);

    // 使用角色上报接口，将角色数据上报
    GameSdkFrameEntrance.getInstance().reportRoleInfo(roleInfoBean);

  }

  //角色升级
  public static void SDKUpgradeData(
    final String cpServerId,
    final String cpServerName,
    final String serverOpenTime,
    final String cpRoleId,
    final String cpRoleName,
    final String cpRoleLevel,
    final String cpRoleBalance,
    final String cpRoleParty,
    final String cpRoleVip,
    final String createtime,
    final String updateleveltime,
    final String cpSex,
    final String cpProfession,
    final String cpFightingCapacity)
  {
    // UPGRADE enters both the sign and the bean.
    RoleInfoBean.UploadType uploadType = RoleInfoBean.UploadType.UPGRADE;
    // 获取当前时间的时间戳
    String ctime = String.valueOf(System.currentTimeMillis());
    // 规定字符的拼接顺序，appId要加在首位。
    // 拼接字符之和，经过md5校验，生成sign
    StringBuffer strbf = new StringBuffer();
    strbf.append(mAppId);
    strbf.append(cpFightingCapacity);
    strbf.append(cpProfession);
    strbf.append("无");
    strbf.append(cpRoleBalance);
    strbf.append(cpRoleId);
    strbf.append(cpRoleLevel);
    strbf.append(cpRoleName);
    strbf.append(cpRoleParty);
    strbf.append(cpRoleVip);
    strbf.append(cpServerId);
    strbf.append(cpServerName);
    strbf.append(cpSex);
    strbf.append(ctime);
    strbf.append(mSDKToken);
    strbf.append(uploadType);
    strbf.append(mSDKUid);
    strbf.append(mWeId);

    // The md5 input is appId followed by the seventeen values above, in the order fixed by the
    // appends.
    String sign = Util.md5(strbf.toString());
    // 创建上报角色数据，UploadType传入上报角色的事件类型
    RoleInfoBean roleInfoBean = new RoleInfoBean(
      // 0、appId
      mAppId,
      // 1、CP服务器id
      cpServerId,
      // 2、CP服务器名称
      cpServerName,
      // 3、CP角色id
      cpRoleId,
      // 4、CP角色昵称
      cpRoleName,
      // 5、CP角色等级
      cpRoleLevel,
      // 6、CP角色当个帐号余额
      cpRoleBalance,
      // 7、CP角色vip等级
      cpRoleVip,
      // 8、CP角色职业或公会或帮派
      cpRoleParty,
      // 9、军团名称
      "无",
      // 10、战斗力值
      cpFightingCapacity,
      // 11、派系
      cpProfession,
      // 12、性别
      cpSex,
      // 13、CP当前console端的时间戳（单位：ms）
      ctime,
      // 14、上报数据类型，例如进入游戏，升级
      uploadType,
      // 15、签名
      sign);

    // 使用角色上报接口，将角色数据上报
    GameSdkFrameEntrance.getInstance().reportRoleInfo(roleInfoBean);

  }

  /*
   *getGPUType（）获得GPU类型
   */
  public static String GetGPUType()
  {
    // Returns a single space, not an empty string.
    return " ";

  }


  public static String GetChannelID()
  {
    // Always null; callers on the Unity side must accept a null string.
    return null;
  }

  public static String GetGameID()
  {
    return null;
  }


  /**
   * Returns the hardware address of the first enumerated interface that has one, which need not be
   * the Wi-Fi interface. With no such interface, or on any exception, including a null
   * enumeration, it returns "". The finally block logs the value on every path.
   */
  public static String GetMacAddress()
  {

    String wifiinfo =   "";
    try {

      Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
      while (interfaces.hasMoreElements()) {
        NetworkInterface networkInterface = interfaces.nextElement();
        byte[] macBytes = networkInterface.getHardwareAddress();
        if (macBytes == null || macBytes.length == 0) {
          continue;
        }
        StringBuilder mac = new StringBuilder();
        for (byte b : macBytes) {
          // Java formats a byte with %X as unsigned, so -85 (0xAB) prints as "AB". The trailing
          // colon is removed afterwards, giving "AB:01:..." with no colon at the end.
          mac.append(String.format("%02X:", b));
        }

        if (mac.length() > 0) {
          mac.deleteCharAt(mac.length() - 1);
        }
        wifiinfo  = mac.toString();
        return wifiinfo;
      }
    } catch (Exception e) {
      e.printStackTrace();
      return wifiinfo;
    }
    finally
    {
      Log.e("UE-Java-GetMacAddress", "GetMacAddress wifiinfo: "+ wifiinfo);
    }
    return wifiinfo;
  }


  /**
   * Expects exactly four underscore-separated parts: title, message, positive label and negative
   * label. Text that itself contains an underscore changes the count, so "A_B_C" has three parts
   * and shows nothing. The dialog uses the static activity context and must be shown from a thread
   * with a Looper, normally the UI thread.
   */
  public static void PopNotificationRequest(String ResultMessage)
  {
    Log.e("UEAndroid","PopNotificationRequest");
    String[] strs = ResultMessage.split("_");
    if (strs.length != 4)
    {
      Log.e("UEAndroid","strs.length: "+strs.length);
      return;
    }
    AlertDialog.Builder alertDlg=new AlertDialog.Builder(context);
    alertDlg.setTitle(strs[0]);
    alertDlg.setMessage(strs[1]);
    alertDlg.setPositiveButton(strs[2], new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Log.e("UE-Java-PopNotificationRequest","是");

        // Only the positive button opens the notification settings; the negative button just logs.
        openNotificationSettingsForApp();
      }
    });
    alertDlg.setNegativeButton(strs[3], new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        Log.e("UE-Java-PopNotificationRequest","否");
      }
    });
    AlertDialog customDlg = alertDlg.create();

    customDlg.show();
  }

  /**
   * Puts the package under both string extra names and under EXTRA_APP_PACKAGE, and adds the uid,
   * so the settings screen can find the package by any of these keys. The intent is started from
   * the static context.
   */
  public static void openNotificationSettingsForApp() {
    // Links to this app's notification settings
    Log.e("UE-Java","openNotificationSettingsForApp");
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
    intent.putExtra("app_package", context.getPackageName());
    intent.putExtra("app_uid", context.getApplicationInfo().uid);
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    context.startActivity(intent);
  }

  public static boolean isNotificationEnabled()
  {
    Log.e("UE-Java", "isNotificationEnabled");
    // Uses the compat helper, so the same call works across API levels.
    boolean isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
    Log.e("UE-Java-isNotificationEnabled", "isEnabled:" + isEnabled);
    return isEnabled;
  }

  /**
   * Returns the first clip item's text only when the primary clip is described as plain text.
   * Otherwise, or when there is no clip, it returns "". The manager is fetched once and then
   * cached in clipboard.
   */
  public static String GetTextFromClipboard()
  {
    if (clipboard == null)
    {
      clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
    }
    if (clipboard != null && clipboard.hasPrimaryClip())
    {
      // 检查剪贴板是否有内容
      if (clipboard.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN))
      {
        //  获取剪贴板的内容
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
      }
    }

    return "";
  }

  /***
   * 复制文字到粘贴板
   */
  public static void CopyTextToClipboard(final String str)
  {
    Log.e("UE-Java", "str :" + str);
    try
    {
      // Gives the calling thread a Looper if it lacks one, since Unity may call in from a non-UI
      // thread. The Looper is prepared but never run.
      if (Looper.myLooper() == null)
      {
        Looper.prepare();
      }

      // Above Honeycomb the content ClipboardManager stores a plain text clip labelled "data".
      // Older APIs use the text ClipboardManager. Any failure is printed and the clipboard is left
      // as it was.
      if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
      {
        clipboard = (ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("data", str);
        clipboard.setPrimaryClip(clip);
        Log.e("UE-Java", "android.content.ClipboardManager set str to primaryclip :" + str);
      }
      else
      {
        android.text.ClipboardManager cm = (android.text.ClipboardManager) activity.getSystemService(CLIPBOARD_SERVICE);
        cm.setText(str);
        Log.e("UE-Java", "android.text.ClipboardManager str to primaryclip :" + str);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * 屏幕截屏
   */
  public static void SDKShowScreenShot()
  {
    Log.e("UEAndroid", "Start CreateScreenshot: ");
    // Only asks Unity to start a capture; this method returns no image.
    UnityPlayer.UnitySendMessage(SDKMan, "CreateScreenshot", "");
  }

  /**
   * 获取CPU最大频率
   */
  public static int GetMaxCpuFreq()
  {
    // Delegates to UECPUTools; units and failure values are whatever it returns.
    return UECPUTools.GetMaxCpuFreq();
  }

  /**
   * 获取CPU最小频率
   */
  public static int GetMinCpuFreq()
  {
    return UECPUTools.GetMinCpuFreq();
  }

  /**
   * 获取CPU当前频率
   */
  public static int GetCurCpuFreq()
  {
    return UECPUTools.GetCurCpuFreq();
  }

  /**
   * 获取Cpu名字
   */
  public static String GetCurCpuName()
  {
    // Delegates to UECPUTools for the CPU name string.
    return UECPUTools.GetCpuName();
  }

  /**
   * 获取手机RAM总量
   *
   * @return 总内存大小(kb)，读取失败时返回 1024 * 1024
   */
  public static long GetTotalMemery()
  {
    String path = "/proc/meminfo";
    String firstLine = null;
    int totalRam = 0;
    BufferedReader br = null;
    try
    {
      FileReader fileReader = new FileReader(path);
      br = new BufferedReader(fileReader, 8192);
      firstLine = br.readLine();
      totalRam = Integer.parseInt(firstLine.substring(firstLine.indexOf(':') + 1, firstLine.indexOf('k')).trim());
    }
    catch (IOException e)
    {
      e.printStackTrace();
      return 1024 * 1024;
    }
    finally
    {
      if (br != null)
      {
        try
        {
          br.close();
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }

    return totalRam;
  }

  /**
   * 获取手机可用RAM大小
   *
   * @return 大小(kb)
   */
  public static long GetUnUsedMemery()
  {
    ActivityManager activityManager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(memoryInfo);
    return memoryInfo.availMem / 1024;
  }

  /**
   * The argument is a duration in milliseconds as text. Null returns false without vibrating. Text
   * that does not parse, such as "abc", falls back to 1000 ms. The parsed value is kept in
   * vibrateTime, and true is returned once vibrate has been called.
   */
  public static boolean GetVibrateService(String ms)
  {
    Vibrator vibrator = (Vibrator) context.getSystemService(VIBRATOR_SERVICE);
    if (ms == null)
    {
      return false;
    }
    try
    {
      vibrateTime = Long.parseLong(ms);
    }
    catch (Exception e)
    {
      vibrateTime = 1000;
      Log.e("UE-Java:: ", e.toString());
    }

    vibrator.vibrate(vibrateTime);
    return true;
  }

  /**
   * The AudioManager is fetched once and cached. If fetching throws, the method reports false,
   * meaning not muted.
   */
  public static boolean SDKIsMicorphoneMute()
  {
    try
    {
      if (audioManager == null)
      {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return false;
    }

    return audioManager.isMicrophoneMute();
  }


  public static boolean IsOrientationLeft()
  {
    // Reflects only the last landscape code seen by setRequestedOrientation, and false before any.
    return IsOrientationLandscapeLeft;
  }
  public static boolean IsInitSucced()
  {
    // True only after the SDK reported a successful init.
    return InitSucced;
  }

  /**
   * killProcess on the app's own pid ends it immediately. finish and exit run only if the process
   * is still alive at that moment.
   */
  public static void QuitUnity()
  {
    android.os.Process.killProcess( android.os.Process.myPid() );
    activity.finish();
    System.exit(0);
  }

  /**
   * Starts an SDK payment. The sign is an MD5 of appId and the order fields, joined in a fixed
   * order with no separators. cpOrderId fills both the order number and the pass-through slot of
   * the bean and is appended twice to the sign, at matching positions. The money value is passed
   * through as text, in yuan per the bean comment.
   */
  public static void SDKPay(
    final String cpOrderId,
    final String cpGoodsId,
    final String cpGoodsName,
    final String cpCoinName,
    final String cpGoodsDesc,
    final String cpServerId,
    final String cpServerName,
    final String cpExtInfo,
    final String cpRoleId,
    final String cpRoleName,
    final String cpRoleLevel,
    final String cpOrderMoney,
    final String cpOrderRate
  )
  {
    // One timestamp is shared by the sign and by field 10 of the bean; reading the clock twice
    // would break the match.
    String ctime = String.valueOf( System.currentTimeMillis());
    // 规定字符的拼接顺序，appId要加在首位。
    // 拼接字符之和，经过md5校验，生成sign
    StringBuffer strbf = new StringBuffer();
    // The order here differs from the bean order: it ends with ctime, token, uid and meId, and
    // meId never enters the bean.
    strbf.append(mAppId);
    strbf.append(cpOrderId);
    strbf.append(cpGoodsDesc);
    strbf.append(cpGoodsId);
    strbf.append(cpGoodsName);
    strbf.append(cpOrderId);
    strbf.append(cpRoleId);
    strbf.append(cpRoleName);
    strbf.append(cpServerId);
    strbf.append(cpServerName);
    strbf.append(cpOrderMoney);
    strbf.append(ctime);
    strbf.append(mSDKToken);
    strbf.append(mSDKUid);
    strbf.append(mMeId);

    // An empty token before login still enters the sign as nothing, so the sign is computed
    // whether or not anyone is logged in.
    String sign = Util.md5(strbf.toString());

    GameSdkFrameEntrance.getInstance().payment(activity ,
      new PayOrderInfoBean(
        // 0、appId
        mAppId,
        // 1、CP服务器id
        cpServerId,
        // 2、CP服务器名称
        cpServerName,
        // 3、CP角色id
        cpRoleId,
        // 4、CP角色昵称
        cpRoleName,
        // 5、CP的商品名称
        cpGoodsName,
        // 6、CP的商品id
        cpGoodsId,
        // 7、CP商品描述
        cpGoodsDesc,
        // 8、CP订单号
        cpOrderId,
        // 9、CP透传参数
        cpOrderId,
        // 10、CP当前console端的时间戳(单位：ms)
        ctime,
        // 11、CP订单金额（单位：元）
        cpOrderMoney,
        // 12、签名sign
        sign
      )
    );
  }

  /**
   * 获取适龄图标
   */
  public static void GetAgeAppropriateIconUrl()
  {
    Log.e("AgeAppropriateIconUrl","获取适龄图标");
    String AgeAppropriateIconUrl = "";
    if(!TextUtils.isEmpty(AgeAppropriateIconUrl))
    {
      UnityPlayer.UnitySendMessage(SDKMan, "GetAgeAppropriateIconUrlSuccessCallBack", "");
    }
  }

  public static void SDKShowPersonal()
  {
  }

  public static void SDKShowAgeAppropriate()
  {
    Log.e("UE-Java-AgeAppropriate","打开适龄提示提醒");
  }


  public static void SDKShowUAgreement()
  {
    Log.e("UE-Java-ShowUAgreement","展示用户协议");
  }


  /**
   * Re-decodes the model's default-charset bytes as UTF-8. Since return sits in finally, any
   * exception is swallowed and the method returns the model or "".
   */
  public static String GetDeviceName()
  {
    String modeval="";
    try {
      //读取model
      modeval = Build.MODEL;
      modeval = new String(modeval.getBytes(), "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      return modeval;
    }
  }
  /**
   * Same pattern as GetDeviceName, applied to the release string of the OS version.
   */
  public static String GetSystemVersion()
  {
    String str = "";
    try {
      //读取系统版本
      str = Build.VERSION.RELEASE;
      str = new String(str.getBytes(), "UTF-8");
    } catch (Exception e) {
      e.printStackTrace();
    }
    finally {
      return str;
    }
  }

  // 获取CPU ABI
  public static String SDKCpuAbi()
  {
    // Primary ABI string from Build, such as "arm64-v8a".
    return android.os.Build.CPU_ABI;
  }


  /**
   * Sends level/scale to Unity as a float string, so 57 of 100 becomes "0.57". Missing extras give
   * -1/-1 = "1.0". A level of -1 with a scale of 100 gives "-0.01". A zero scale gives "Infinity"
   * or "NaN", depending on the level.
   */
  public static void SendBatterLevel(int level,int maxlevel){
    float percent = (float) level / maxlevel;
     String str = Float.toString(percent);
    UnityPlayer.UnitySendMessage(SDKMan, "BatterCallBack", str);
  }
  /**
   * Registered in onCreate for the sticky ACTION_BATTERY_CHANGED broadcast. Registering delivers
   * the last battery state at once, and each later change is forwarded to Unity through
   * SendBatterLevel.
   */
  public BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
      int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
      SendBatterLevel(level,scale);
    }
  };

  /**
   * 取消注册
   */
  public void UnRegisterReceiver() {
    if (mReceiver != null) {
      unregisterReceiver(mReceiver);
    }
  }

  public static boolean IsPushStopped(){
    // Always returns false.
    return false;
  }

  public static void StopPush(){
  }

  public static void ResumePush(){
    IsPushStopped();
  }

  // 获取assets中所有.db结尾的文件名
  public static List GetDBFileFromAssets()
  {
    List assetDBFilesName = new ArrayList();
    try
    {
      AssetManager assetmanager = activity.getAssets();
      if (assetmanager != null)
      {
        String[] files = assetmanager.list("");
        for (int i = 0; i < files.length; i++)
        {
          String fileName = files[i];
          if (fileName.substring(fileName.length() - 3).equals(".db"))
          {
            // 把.db结尾文件加入assetDBFilesName中
            assetDBFilesName.add(fileName);
          }
        }
      }
    }
    catch (Exception ex)
    {
      Log.e("UEAndroid", "GetDBFileFromAssets Ex :   " + ex.toString());
    }

    return assetDBFilesName;
  }

  /**
   * Copies one asset to destPath in 5 KiB chunks and overwrites any existing file. The parent
   * directory must already exist. Any exception returns false and may leave a partly written file.
   */
  public static boolean CopyFileFromAssets( String assetsfileName , String destPath)
  {
    try
    {
      Log.e("UEAndroid", "CopyFileFromAssets assetsfileName :   " + assetsfileName);
      Log.e("UEAndroid", "CopyFileFromAssets destPath :   " + destPath);

      InputStream input = activity.getAssets().open(assetsfileName);
      BufferedInputStream bufferedinputstream = new BufferedInputStream(input);
      OutputStream fos = new FileOutputStream(destPath);
      BufferedOutputStream bufferedoutputstream = new BufferedOutputStream(fos);

      // 读取源文件，并写入新的文件
      byte[] buf = new byte[5 * 1024];
      int len;
      while ((len = bufferedinputstream.read(buf)) != -1)
      {
        bufferedoutputstream.write(buf, 0, len);
      }
      bufferedoutputstream.flush();
      bufferedinputstream.close();
      bufferedoutputstream.close();
      fos.close();
      input.close();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      return false;
    }
    return true;
  }

  // 复制assets中的.db数据库到C++层提供的读写路径
  public static boolean SDKCopyDBFileFromAssets(String destPath) throws IOException
  {
    Log.e("UEAndroid", "SDKCopyDBFileFromAssets destPath:" + destPath);


    // Relies on the scan above, which finds only top-level assets.
    List dbFileNames = GetDBFileFromAssets();
    Log.e("UEAndroid", "SDKCopyDBFileFromAssets assetDBFilesName.size:" + dbFileNames.size());

    for (int i = 0; i < dbFileNames.size(); i++)
    {
      //返回数组的第i个对象
      String fileName = (String) dbFileNames.get(i);
      // destPath is joined to the name directly, so it must end with a separator, e.g. "/data/x/"
      // + "a.db". The first failed copy makes the method return false.
      if (!CopyFileFromAssets(fileName, destPath + fileName))
      {
        return false;
      }
    }

    return true;
  }

  /**
   * Looks the trimmed name up in the cached asset root listing, so " a.db " matches "a.db" but a
   * path such as "dir/a.db" never does. If list throws on the first call, the manager is cached
   * but the listing stays null, and every later call returns false.
   */
  public static boolean SDKAssetsIsFileExists( String filename)
  {
    try
    {
      // Only the manager's null state triggers loading, so the listing is built once for the
      // process.
      if (null == mAssetManager)
      {
        mAssetManager = activity.getAssets();
        mAssetFiles = mAssetManager.list("");
      }

      if (null == mAssetManager || null == mAssetFiles)
      {
        Log.e("UEAndroid", "SDKAssetsIsFileExists null == mAssetManager "+filename);
        return false;
      }
      //查看对应的文件名是否存在
      for (int i = 0; i < mAssetFiles.length; i++)
      {
        if (mAssetFiles[i].equals( filename.trim()))
        {
          return true;
        }
      }
    }
    catch (Exception ex)
    {
      Log.e("UEAndroid", "SDKAssetsIsFileExists Ex :   " + ex.toString());
      return false;
    }

    Log.e("UEAndroid", "SDKAssetsIsFileExists not exist: "+filename);
    return  false;
  }

  /**
   * Last vibration length in milliseconds, replaced on every GetVibrateService call that gets a
   * non-null argument.
   */
  private static long vibrateTime = 1000;

  /**
   * Cached by SDKIsMicorphoneMute on first use.
   */
  private static AudioManager audioManager = null;


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The SDK gets every activity result after the framework has handled it.
    GameSdkFrameEntrance.getInstance().onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Lets the SDK see intents delivered to the running activity.
    GameSdkFrameEntrance.getInstance().onNewIntent(this, intent);
  }

  /**
   * The order matters. The statics must be set before any Unity call reaches the helpers, and the
   * SDK's onCreate runs before the listener that SDKInit hands it is built. The ids must be loaded
   * before any sign is computed.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The fullscreen flag is set before initScreenSize measures the display.
    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
      WindowManager.LayoutParams.FLAG_FULLSCREEN);
    initScreenSize();

    activity = this;
    context = this;

    GameSdkFrameEntrance.getInstance().onCreate(this, savedInstanceState);
    initSdkCallbackListener();

    try
    {
      // Only JSONException is caught. The keys are read in order, and the first missing key stops
      // the rest, so if "meId" is absent, weId and appId are set while meId, gId and pId keep "",
      // "1" and "2".
      JSONObject root = FileUtil.readAssetAsJson(MainActivity.context,"qcfx_config.json");
      mWeId= root.getString("weId");
      mAppId =root.getString("appId");
      mMeId = root.getString("meId");
      mGId = root.getString("gId");
      mPId = root.getString("pId");
      Log.i(MainActivity.TAG, "appId is : "+mAppId );
      Log.i(MainActivity.TAG, "weId is : "+mWeId );
      Log.i(MainActivity.TAG, "meId is : "+mMeId );
      Log.i(MainActivity.TAG, "GId is : "+mGId );
      Log.i(MainActivity.TAG, "PId is : "+mPId );
    } catch (JSONException e) {
      Log.e(MainActivity.TAG, "无法解析 assets/qcfx_config.json文件" );
    }

		/* 绑定广播监听事件，利用广播监听手机电量 */
    registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
  }




  /**
   * Brightness values lie in 0 to 1; -1 means not yet set. PreBrightness holds the system setting
   * read during the last SetScreenBrightness.
   */
  static private float CurBrightness = -1f;
  static private float PreBrightness = -1f;

  /**
   * Measures the default display with getSize. If either dimension comes out as zero or negative,
   * it measures again from DisplayMetrics. Exceptions are logged and leave the -1 defaults.
   */
  void initScreenSize()
  {
    try
    {
      Display display = getWindowManager().getDefaultDisplay();
      Point point = new Point();
      display.getSize(point);
      mScreenWidth = point.x;
      mScreenHeight = point.y;

      //为了防止上面的api 不能取得正确的值，所以在这里再验证下，不符合则取DisplayMetrics的值。
      if (mScreenWidth <= 0 || mScreenHeight <= 0)
      {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
      }
    }
    catch (Exception ex)
    {
      Log.e("UEAndroid", "initScreenSize error:" + ex.getMessage());
    }

    Log.d("UETest", "initScreenSize: " + mScreenWidth + ", " + mScreenHeight);
  }

  public static int SDKGetScreenWidth()
  {
    // Returns -1 if initScreenSize never obtained a size.
    return mScreenWidth;
  }

  public static int SDKGetScreenHeight()
  {
    return mScreenHeight;
  }

  /**
   * Issues a request only on Marshmallow or later when something in permissions is missing. It
   * asks for the whole permissions array, not just the missing entries. Results arrive in
   * onRequestPermissionsResult with code 100.
   */
  public static void InitAudioPermission()
  {
    if (checkPermission())
    {
      Log.e("UEAndroid", "Unity 开始调用授权接口 对录音权限进行授权");
      ActivityCompat.requestPermissions(activity, permissions, mRequestCode);//mRequestCode就是所谓的唯一识别申请权限的标识码
    }
  }

  // 录音权限是否已授予（6.0以下默认已授予）
  private static boolean CheckAudioPermission()
  {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
  }

  /**
   * Returns true only on Marshmallow or later when at least one entry of permissions is ungranted.
   * Below Marshmallow it returns false, so InitAudioPermission never requests there.
   */
  private static boolean checkPermission()
  {
    // 清空未被授权的权限列表
    mPermissionList.clear();

    // 系统版本低于6.0则返回，否则对权限进行校验
    if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
    {
      return false;
    }

    for (int i = 0; i < permissions.length; i++)
    {

      // 判断是否被授权，如果没被授权，则录入未授权的权限列表中
      if (context.checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED)
      {
        Log.e(TAG, "未被授权的权限：： " + permissions[i]);
        mPermissionList.add(permissions[i]);
      }
    }

    // 判断未授权的权限列表中个数是否大于0
    if (mPermissionList.size() > 0)
    {
      Log.e(TAG, "未被授权的权限数组 》 0 ：： " + mPermissionList.size());
      return true;
    }
    return false;
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // After the framework call, each lifecycle callback is forwarded to the SDK with this
    // activity.
    GameSdkFrameEntrance.getInstance().onResume(this);
  }


  @Override
  protected void onPause()
  {
    super.onPause();
    GameSdkFrameEntrance.getInstance().onPause(this);
  }

  @Override
  protected void onStop()
  {
    super.onStop();
    GameSdkFrameEntrance.getInstance().onStop(this);
  }

  /**
   * The battery receiver is unregistered before the framework teardown, and the SDK is told last.
   */
  @Override
  protected void onDestroy()
  {
    UnRegisterReceiver();
    super.onDestroy();
    GameSdkFrameEntrance.getInstance().onDestroy(this);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    GameSdkFrameEntrance.getInstance().onRestart(this);
  }

  @Override
  protected void onStart() {
    super.onStart();
    GameSdkFrameEntrance.getInstance().onStart(this);
  }


  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged( newConfig );
  }

  @Override
  protected void onSaveInstanceState(Bundle savedInstanceState)
  {
    super.onSaveInstanceState( savedInstanceState );
  }

  @Override
  public void onWindowFocusChanged(boolean hasFocus)
  {
    super.onWindowFocusChanged(hasFocus);
  }

  /**
   * Back is always consumed and passed to the SDK's exit flow; other keys go to the Unity
   * activity.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // 返回键交由SDK处理退出
    if (keyCode == KeyEvent.KEYCODE_BACK)
    {
      GameSdkFrameEntrance.getInstance().exit(this, keyCode, event);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * The framework call always happens, even for duplicate codes. Unity hears only changes between
   * the two landscape codes. For LANDSCAPE, LANDSCAPE, REVERSE_LANDSCAPE it gets "0" and then "1".
   * Other codes are recorded but not reported.
   */
  @Override
  public void setRequestedOrientation(int requestedOrientation)
  {
    super.setRequestedOrientation(requestedOrientation);
    if (mRequestedOrientationCode == requestedOrientation)
    {
      return;
    }
    mRequestedOrientationCode = requestedOrientation;
    // 横屏通知Unity "0"，反向横屏通知 "1"
    if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    {
      Log.e("UEAndroid", "setRequestedOrientation IsOrientationLandscapeLeft: 0");
      IsOrientationLandscapeLeft = true;
      UnityPlayer.UnitySendMessage(SDKMan, "SDKOrientationChange", "0");
    }
    else if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
    {
      Log.e("UEAndroid", "setRequestedOrientation IsOrientationLandscapeLeft: 1");
      IsOrientationLandscapeLeft = false;
      UnityPlayer.UnitySendMessage(SDKMan, "SDKOrientationChange", "1");
    }
  }

  /**
   * From Honeycomb up to before KitKat only the navigation bar is hidden. From KitKat on, the
   * status bar is hidden too, with immersive sticky mode.
   */
  protected void hideBottomUIMenu()
  {
    //隐藏虚拟按键，并且全屏
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
    { // lower api版本
      View v = this.getWindow().getDecorView();
      v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
    {
      //for new api versions.
      View decorView = getWindow().getDecorView();
      int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

      decorView.setSystemUiVisibility(uiOptions);
    }
  }

  /**
   * Returns the larger of the left and right cutout insets, not the top inset. A left inset of 0
   * and a right inset of 96 give 96. Below P, or when any link from decor view to cutout is null,
   * it returns 0.
   */
  private static int getSafeInsetTopSizeHeight() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return 0;
    View decorView = activity.getWindow().getDecorView();
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight decorView");
    if (decorView == null) return 0;
    WindowInsets windowInsets = decorView.getRootWindowInsets();
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight windowInsets");
    if (windowInsets == null) return 0;
    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight displayCutout");
    if (displayCutout == null) return 0;
    List<Rect> rects = displayCutout.getBoundingRects();
    if (rects == null) return 0;
    int leftSize = displayCutout.getSafeInsetLeft();
    int rightSize = displayCutout.getSafeInsetRight();
    int topSize = displayCutout.getSafeInsetTop();
    int bottomSize = displayCutout.getSafeInsetBottom();
    int result = Math.max(leftSize, rightSize);
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight leftSize" + leftSize);
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight rightSize" + rightSize);
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight topSize" + topSize);
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight bottomSize" + bottomSize);
    Log.e("HWL_TEMP_LOG", "getSafeInsetTopSizeHeight result" + result);
    return result;
  }
  /**
   * If the platform lacks the dimen, getIdentifier returns 0, and getDimensionPixelSize then
   * throws Resources.NotFoundException.
   */
  public static int getNavigationBarHeight() {
    Resources rs = activity.getResources();
    int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
    return rs.getDimensionPixelSize(id);
  }
  /**
   * Returns the larger of the status bar dimen and the cutout side inset. A 72 px status bar with
   * a 96 px inset gives 96. A missing dimen counts as 0.
   */
  public static int getStatusBarHeight() {
    int statusBarHeight = 0;
    int resourceId
      = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
    }
    int notchRectsSize = getSafeInsetTopSizeHeight();
    int result = Math.max(notchRectsSize, statusBarHeight);
    Log.e("HWL_TEMP_LOG", "notchRectsSize = " + notchRectsSize);
    Log.e("HWL_TEMP_LOG", "NavigationBarHeight =  " + statusBarHeight);
    Log.e("HWL_TEMP_LOG", "getNavigationBarHeight reslut = " + result);
    return result;
  }

  /**
   * Requests four permissions with request code 1, but only when storage write is ungranted and no
   * rationale should be shown. The platform also reports no rationale after a permanent denial,
   * and then the request comes back denied without a prompt.
   */
  public static void requestAllPower()
  {
// 版本判断。当手机系统大于 23 时，才有必要去判断权限是否获取
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      // 检查该权限是否已经获取
      int writeStorage = context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      // 权限是否已经 授权 GRANTED---授权  DINIED---拒绝
      if (writeStorage != PackageManager.PERMISSION_GRANTED)
      {
        // 如果没有授予权限，就去提示用户请求
        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {

          ActivityCompat.requestPermissions(
            activity,
            new String[]
              {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO
              },
            1
          );
        }
      }
    }
  }

  /**
   * Handles every request code the same way: the SDK sees the raw results first, Unity gets the
   * auth-request event, and then an empty onRequestPermissionsResult message. Grant details are
   * only logged, never sent to Unity.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    Log.e(TAG, "requestCode ::: " + requestCode);

    GameSdkFrameEntrance.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    UnityPlayer.UnitySendMessage(SDKMan, "SubmitBIData", "dc_auth_request");
    for (int i = 0; i < permissions.length; i++)
    {
      Log.e(TAG, "requestCode :  " + requestCode + " -- " + grantResults[i] + " -- " + permissions[i]);
    }


    UnityPlayer.UnitySendMessage(SDKMan, "onRequestPermissionsResult", "");

  }

  /**
   * Uses request code 100, the same value as mRequestCode, and requests only when recording is
   * ungranted.
   */
  public static void checkPermission_audio()
  {
    final int RECORD_AUDIO = 100;
    // 语句作用：判断一下有没有相应的权限，ActivityCompat.checkSelfPermission()方法
    // PackageManager.PERMISSION_GRANTED是PERMISSION_GRANTED中的常量枚举，表示权限已经被允许
    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) !=
      PackageManager.PERMISSION_GRANTED)
    {
      // 申请权限  --- 第二个参数是：String数组 --- 第三个参数是：请求码，唯一值
      ActivityCompat.requestPermissions(activity, new String[]
        {
          Manifest.permission.RECORD_AUDIO
        }, RECORD_AUDIO);
    }
  }

  /**
   * Uses code 200. It asks for phone state and storage together, but only phone state decides
   * whether to ask.
   */
  public static void checkPermission_pay()
  {
    final int READ_PHONE_STATE = 200;
    // 语句作用：判断一下有没有相应的权限，ActivityCompat.checkSelfPermission()方法
    // PackageManager.PERMISSION_GRANTED是PERMISSION_GRANTED中的常量枚举，表示权限已经被允许
    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) !=
      PackageManager.PERMISSION_GRANTED)
    {
      // 申请权限  --- 第二个参数是：String数组 --- 第三个参数是：请求码，唯一值
      ActivityCompat.requestPermissions(activity, new String[]
        {
          Manifest.permission.READ_PHONE_STATE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
        }, READ_PHONE_STATE);
    }
  }

  /**
   * Uses code 300 and asks for SMS sending only when it is ungranted. The two logs only record
   * whether a request was made.
   */
  public static void checkPermission_sendsms()
  {
    final int SEND_SMS = 300;
    // 语句作用：判断一下有没有相应的权限，ActivityCompat.checkSelfPermission()方法
    // PackageManager.PERMISSION_GRANTED是PERMISSION_GRANTED中的常量枚举，表示权限已经被允许
    if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.SEND_SMS) !=
      PackageManager.PERMISSION_GRANTED)
    {
      // 申请权限  --- 第二个参数是：String数组 --- 第三个参数是：请求码，唯一值
      ActivityCompat.requestPermissions(activity, new String[]
        {
          Manifest.permission.SEND_SMS
        }, SEND_SMS);
      Log.e("UEAndroid", "进行登录授权");

    }
    else
    {
      Log.e("UEAndroid", "未进行登录授权");
    }
  }

}
