package com.tellanex.sgjh;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Launches MainActivity as Android does and reads what the game's C# would receive. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
  protected ActivityController<MainActivity> controller;
  protected MainActivity activity;

  @Before
  public void launch() {
    // MainActivity's statics outlive a test in Robolectric's sandbox, as they would a relaunch.
    MainActivity.InitSucced = false;
    MainActivity.SDKSetReceiverName("SDKMan");
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
  }

  /** Messages the Unity stand-in received, "receiver.method: text". */
  protected static List<String> unity() {
    shadowOf(Looper.getMainLooper()).idle();
    return logs("Unity");
  }

  protected static List<String> logs(String tag) {
    List<String> messages = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
      messages.add(item.msg);
    }
    return messages;
  }

  /** The last log line of the tag that starts with the prefix, less the prefix. */
  protected static String last(String tag, String prefix) {
    String found = null;
    for (String message : logs(tag)) {
      if (message.startsWith(prefix)) {
        found = message.substring(prefix.length());
      }
    }
    return found;
  }
}
