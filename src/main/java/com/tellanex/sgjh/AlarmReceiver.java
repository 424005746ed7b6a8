/*
 * Schedules local notifications through AlarmManager and shows them when the alarm broadcast comes
 * back to this receiver. startAlarm puts the title, message and id into an intent and wraps it in
 * a broadcast PendingIntent keyed by the id. It then sets a one-shot or repeating RTC wakeup alarm
 * and records the id. onReceive later reads those extras and posts a notification under the same
 * id, while clearNotification cancels every recorded alarm and removes all posted notifications.
 */
package com.tellanex.sgjh;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

//本地定时通知：闹钟到点后由此广播接收器弹出通知
public class AlarmReceiver extends BroadcastReceiver
{
  private static final String CHANNEL_ID = "local_notify";
  // request codes of the alarms set in this process, for clearNotification
  private static final List<Integer> mAlarmIds = new ArrayList<>();

  public static void startAlarm(String name, String title, String message, int time, int id, boolean repeat, boolean weekRepeat)
  {
    // MainActivity.activity must already be set, since it supplies the context for the intent, the
    // PendingIntent and the alarm service.
    Context context = MainActivity.activity;
    Intent intent = new Intent(context, AlarmReceiver.class);
    intent.putExtra("name", name);
    intent.putExtra("title", title);
    intent.putExtra("message", message);
    intent.putExtra("id", id);
    // The id is the PendingIntent request code, and FLAG_UPDATE_CURRENT replaces the extras of an
    // existing one, so a second call with the same id overwrites the earlier alarm instead of
    // adding another.
    PendingIntent pendingIntent = getPendingIntent(context, intent, id);
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    // time is a delay in seconds, multiplied as a long so large values do not overflow int: time
    // 3600 fires at now + 3,600,000 ms.
    long triggerAt = System.currentTimeMillis() + time * 1000L;
    if (repeat)
    {
      // weekRepeat gives 7 × INTERVAL_DAY = 604,800,000 ms between firings; otherwise the alarm
      // repeats every 86,400,000 ms.
      long interval = weekRepeat ? AlarmManager.INTERVAL_DAY * 7 : AlarmManager.INTERVAL_DAY;
      alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAt, interval, pendingIntent);
    }
    else
    {
      alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
    }
    // Ids are appended even when already present; a duplicate only means the same alarm is
    // cancelled twice.
    mAlarmIds.add(id);
  }

  public static void clearNotification(Context context)
  {
    AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    for (int id : mAlarmIds)
    {
      // A bare intent to this receiver is enough to match, because PendingIntent matching ignores
      // extras and compares the component and request code.
      alarmManager.cancel(getPendingIntent(context, new Intent(context, AlarmReceiver.class), id));
    }
    mAlarmIds.clear();
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
  }

  private static PendingIntent getPendingIntent(Context context, Intent intent, int id)
  {
    return PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
    {
      // Creating a channel whose id already exists does not add a second one, so repeating this on
      // every alarm leaves one channel.
      notificationManager.createNotificationChannel(
        new NotificationChannel(CHANNEL_ID, "本地通知", NotificationManager.IMPORTANCE_DEFAULT));
      builder = new Notification.Builder(context, CHANNEL_ID);
    }
    else
    {
      builder = new Notification.Builder(context);
    }
    builder.setSmallIcon(R.drawable.ic_notify)
      .setContentTitle(intent.getStringExtra("title"))
      .setContentText(intent.getStringExtra("message"))
      .setAutoCancel(true);
    // Posting under the alarm id makes a later alarm with the same id replace the earlier
    // notification; a missing id falls back to 0.
    notificationManager.notify(intent.getIntExtra("id", 0), builder.build());
  }
}
