/*
 * Callback interface with one method for a delivered Uri and one for an error.
 */
package app.exit;

import android.net.Uri;

public interface UriCallback {
  void onUri(Uri uri);
  void onError(Throwable e);
}
