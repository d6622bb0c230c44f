package com.google.ads.mediation.flurry.a.e;

import android.util.Log;

public final class b {

  private static final b a = new b();
  /**
   * Minimum priority that gets logged, so debug and info messages are dropped by default.
   */
  private int b = Log.WARN;

  public static b a() {
    return a;
  }

  public void a(int level) {
    this.b = level;
  }

  public void a(int priority, String tag, String msg) {
    a(priority, tag, msg, null);
  }

  public void a(int priority, String tag, String msg, Throwable e) {
    if (priority >= b) {
      b(priority, tag, msg, e);
    }
  }

  /**
   * Prints the message, followed by the stack trace if one is given, when the tag's log level
   * allows it. Tags are cut to 23 characters.
   */
  private void b(int priority, String tag, String msg, Throwable e) {
    // Older Android releases throw from isLoggable for longer tags. A null tag throws here.
    if (tag.length() > 23) {
      tag = tag.substring(0, 23);
    }
    if (Log.isLoggable(tag, priority)) {
      String logMsg = e == null ? msg : msg + "\n" + Log.getStackTraceString(e);
      Log.println(priority, tag, logMsg);
    }
  }

}
