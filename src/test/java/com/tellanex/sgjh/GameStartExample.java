package com.tellanex.sgjh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android (here Robolectric) launches MainActivity, then this plays the game engine's
 * part on start, calling SDKInit and SDKLogin. The log, with the messages to Unity, is printed.
 * Not a test (the normal run skips it): mvn -B test -Dtest=GameStartExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartExample {
  @Test
  public void start() {
    ShadowLog.stream = System.out;
    Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity.SDKInit();
    MainActivity.SDKLogin();
  }
}
