/*
 * Two logging shortcuts: a sends Log.DEBUG and b sends Log.ERROR, each with the tag and message,
 * to b.a().a.
 */
package com.google.ads.mediation.flurry.a.e;

import android.util.Log;

public final class a {

  public static void a(String tag, String msg) {
    b.a().a(Log.DEBUG, tag, msg);
  }

  public static void b(String tag, String msg) {
    b.a().a(Log.ERROR, tag, msg);
  }
}
