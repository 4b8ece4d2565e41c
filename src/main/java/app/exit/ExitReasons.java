/*
 * Lists this app's recorded process exit reasons, with no pid or count limit.
 */
package app.exit;

import android.app.ActivityManager;

import java.util.List;

public final class ExitReasons {
  public static List historicalExitReasons(ActivityManager am) {
    return am.getHistoricalProcessExitReasons(null, 0, 0);
  }
}
