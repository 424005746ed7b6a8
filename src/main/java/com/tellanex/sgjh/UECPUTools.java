/*
 * Reads CPU details from Linux sysfs and /proc. The three frequency getters read a single integer
 * in kHz from cpu0's cpufreq files through ReadFreq, and GetCpuName scans /proc/cpuinfo line by
 * line. Read failures give 0 or "" instead of an exception.
 */
package com.tellanex.sgjh;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class UECPUTools
{
  private static final String CPU0_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/";

  // 频率单位为kHz，读取失败返回0
  public static int GetMaxCpuFreq()
  {
    return ReadFreq(CPU0_FREQ + "cpuinfo_max_freq");
  }

  public static int GetMinCpuFreq()
  {
    return ReadFreq(CPU0_FREQ + "cpuinfo_min_freq");
  }

  public static int GetCurCpuFreq()
  {
    return ReadFreq(CPU0_FREQ + "scaling_cur_freq");
  }

  // /proc/cpuinfo 的 Hardware 行，没有则取 model name 行，读取失败返回""
  public static String GetCpuName()
  {
    String modelName = "";
    try (BufferedReader br = new BufferedReader(new FileReader("/proc/cpuinfo")))
    {
      String line;
      while ((line = br.readLine()) != null)
      {
        // Lines without a colon, such as blank separators, are skipped; the key is trimmed so tab
        // padding before the colon still matches.
        int colon = line.indexOf(':');
        if (colon < 0)
        {
          continue;
        }
        String key = line.substring(0, colon).trim();
        if (key.equals("Hardware"))
        {
          // Hardware wins as soon as it is seen, even after a model name line; only the first
          // model name line is kept as the fallback.
          return line.substring(colon + 1).trim();
        }
        if (key.equals("model name") && modelName.isEmpty())
        {
          modelName = line.substring(colon + 1).trim();
        }
      }
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return modelName;
  }

  private static int ReadFreq(String path)
  {
    try (BufferedReader br = new BufferedReader(new FileReader(path)))
    {
      // A file holding "1804800" yields 1804800 kHz; an empty file makes readLine return null, and
      // that NullPointerException, like a NumberFormatException, is caught and gives 0.
      return Integer.parseInt(br.readLine().trim());
    }
    catch (IOException | RuntimeException e)
    {
      return 0;
    }
  }
}
