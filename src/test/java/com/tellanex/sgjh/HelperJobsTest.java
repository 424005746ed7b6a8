/*
 * Checks MainActivity's static helpers for local notifications, emulator and root detection, and
 * CPU and memory figures against what Robolectric's shadows report for the activity that
 * GameTestBase.launch has just set up. The notification test goes from scheduling through firing
 * an alarm to cancelling. The device test adds a sensor, a dialer and system properties one at a
 * time. The CPU and memory test reads the host's own /proc and /sys files through java.nio, so its
 * expected values follow the machine that runs it.
 */
package com.tellanex.sgjh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;

public class HelperJobsTest extends GameTestBase {
  @Test
  public void localNotifySchedulesAlarmsThatPostAndCancelClearsThem() throws Exception {
    // By what the test asserts, the fourth argument is the delay in seconds, the fifth asks for a
    // repeat and the sixth turns a daily repeat into a weekly one.
    ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
    // Read before scheduling, so the 5-second margin below absorbs the time between this line and
    // the call that sets the trigger.
    long now = System.currentTimeMillis();
    MainActivity.LocalNotify("daily", "Energy", "Your energy is full", 60, true, false);
    MainActivity.LocalNotify("weekly", "Boss", "The boss is back", 120, true, true);
    MainActivity.LocalNotify("once", "Gift", "A gift waits", 30, false, false);
    // Three distinct tags leave three separate alarms.
    assertEquals(3, alarms.getScheduledAlarms().size());
    // The shadow hands alarms back by trigger time, not by call order, so the 30-second one-off
    // added last comes out first. getNextScheduledAlarm removes each alarm it returns, which is
    // why the later peek sees the weekly one.
    ShadowAlarmManager.ScheduledAlarm first = alarms.getNextScheduledAlarm();
    assertEquals(0, first.getIntervalMs());
    assertTrue(Math.abs(first.getTriggerAtMs() - now - 30_000) < 5_000);
    assertEquals(AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());
    assertEquals(AlarmManager.INTERVAL_DAY * 7, alarms.peekNextScheduledAlarm().getIntervalMs());

    // Sending the one-off's PendingIntent delivers what the alarm would. Idling the main looper
    // runs that queued delivery before the notification manager is read.
    first.operation.send();
    shadowOf(Looper.getMainLooper()).idle();
    Notification posted = shadowOf(notifications).getAllNotifications().get(0);
    assertEquals("Gift", posted.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("A gift waits", posted.extras.getString(Notification.EXTRA_TEXT));

    // The two repeating alarms still left and the posted notification must all be gone after one
    // call.
    MainActivity.CancelLocalNotify();
    assertTrue(alarms.getScheduledAlarms().isEmpty());
    assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
  }

  @Test
  public void deviceChecksReadTheDeviceSigns() {
    // Robolectric's default device is expected to read as not rooted.
    assertFalse(MainActivity.IsRoot());
    // Robolectric's bare device has no dialer and no light sensor: both are an emulator's signs.
    assertTrue(MainActivity.hasDeviceSimulator());
    // Adding only the light sensor is not enough; the next check expects false only once a dialer
    // also resolves.
    SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
    shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_LIGHT));
    ResolveInfo dialer = new ResolveInfo();
    dialer.activityInfo = new android.content.pm.ActivityInfo();
    dialer.activityInfo.packageName = "com.android.dialer";
    dialer.activityInfo.name = "Dialer";
    // The intent must match the one the check resolves, ACTION_DIAL on a tel: URI, for the added
    // ResolveInfo to be found.
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
      new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:123456")), dialer);
    assertFalse(MainActivity.hasDeviceSimulator());
    ShadowSystemProperties.override("ro.kernel.qemu", "1");
    assertTrue(MainActivity.hasDeviceSimulator());
    // Resetting qemu to 0 first shows that ro.hardware=ranchu alone is enough to flag an emulator.
    ShadowSystemProperties.override("ro.kernel.qemu", "0");
    ShadowSystemProperties.override("ro.hardware", "ranchu");
    assertTrue(MainActivity.hasDeviceSimulator());

    assertFalse(MainActivity.CheckIsNotPhoneCPU());
    // Build.CPU_ABI is a static final field, so it can only be changed through reflection.
    ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86");
    assertTrue(MainActivity.CheckIsNotPhoneCPU());
  }

  @Test
  public void cpuAndMemoryFiguresComeFromTheSystem() throws Exception {
    assertEquals(freq("cpuinfo_max_freq"), MainActivity.GetMaxCpuFreq());
    assertEquals(freq("cpuinfo_min_freq"), MainActivity.GetMinCpuFreq());
    String name = "";
    // A Hardware line wins and ends the scan. Otherwise the first model name line is kept, because
    // the isEmpty check stops later cores overwriting it. With neither line, the empty string is
    // expected.
    for (String line : Files.readAllLines(Paths.get("/proc/cpuinfo"))) {
      if (line.startsWith("Hardware")) {
        name = line.split(":", 2)[1].trim();
        break;
      }
      if (line.startsWith("model name") && name.isEmpty()) {
        name = line.split(":", 2)[1].trim();
      }
    }
    assertEquals(name, MainActivity.GetCurCpuName());
    // Only the first line, MemTotal, is used; stripping every non-digit turns "MemTotal: 16318412
    // kB" into 16318412.
    String memTotal = Files.readAllLines(Paths.get("/proc/meminfo")).get(0);
    assertEquals(Long.parseLong(memTotal.replaceAll("\\D", "")), MainActivity.GetTotalMemery());

    ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
    // 2147483648 bytes divided by 1024 gives the expected 2097152, so the free figure is reported
    // in kilobytes.
    memory.availMem = 2147483648L;
    shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    assertEquals(2097152, MainActivity.GetUnUsedMemery());
  }

  /**
   * Reads one cpu0 cpufreq file, or returns 0 where the host has none, so both sides then expect
   * 0.
   */
  private static int freq(String file) throws Exception {
    java.nio.file.Path path = Paths.get("/sys/devices/system/cpu/cpu0/cpufreq", file);
    return Files.exists(path) ? Integer.parseInt(Files.readAllLines(path).get(0).trim()) : 0;
  }
}
