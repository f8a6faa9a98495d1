/*
 * Writes info messages, and error messages with their throwable, to the Android log under one tag.
 */
package support.util;

import android.util.Log;

public final class Logging {

  private static final String TAG = "Ads";

  public static void log(String message) {
    Log.i(TAG, message);
  }

  public static void logException(String message, Throwable throwable) {
    Log.e(TAG, message, throwable);
  }
}
