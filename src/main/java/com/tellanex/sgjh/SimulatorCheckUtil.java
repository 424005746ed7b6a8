/*
 * Reports whether the app runs on an emulator by checking, in order, ro.kernel.qemu, the
 * ro.hardware name and the presence of qemu device files, returning true at the first match.
 * Properties are read reflectively through SystemProperties.
 */
package com.tellanex.sgjh;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.lang.reflect.Method;

public class SimulatorCheckUtil
{
  private static final String[] EMULATOR_HARDWARE = {"goldfish", "ranchu", "vbox86"};
  private static final String[] QEMU_FILES = {"/dev/qemu_pipe", "/dev/socket/qemud"};

  // 模拟器特征：ro.kernel.qemu 为 "1"、模拟器的 ro.hardware、qemu 的设备文件
  public static boolean isSimulator(Context context)
  {
    if ("1".equals(getSystemProperty(context, "ro.kernel.qemu")))
    {
      return true;
    }
    String hardware = getSystemProperty(context, "ro.hardware");
    for (String name : EMULATOR_HARDWARE)
    {
      // A substring match, so a hardware value such as "ranchu64" also counts.
      if (hardware.contains(name))
      {
        return true;
      }
    }
    for (String path : QEMU_FILES)
    {
      if (new File(path).exists())
      {
        return true;
      }
    }
    return false;
  }

  private static String getSystemProperty(Context context, String key)
  {
    try
    {
      Class<?> cls = context.getClassLoader().loadClass("android.os.SystemProperties");
      Method get = cls.getMethod("get", String.class);
      // get is static, so the receiver passed to invoke is ignored; any failure is logged and
      // becomes "", so contains() above never sees null.
      return (String) get.invoke(cls, key);
    }
    catch (Exception e)
    {
      Log.e("UEAndroid", "SystemProperties get " + key + " error: " + e);
      return "";
    }
  }
}
