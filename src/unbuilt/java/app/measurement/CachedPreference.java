/*
 * Caches one string preference under a non-empty key. The first getValue reads the store and later
 * calls return the cached value. setValue writes through with apply and updates the cache.
 */
package app.measurement;

import android.content.SharedPreferences;

import common.Checks;

public final class CachedPreference {
  public final PreferenceStore prefs;
  public final String key;
  public boolean loaded;
  public String value;

  public CachedPreference(PreferenceStore prefs, String key) {
    this.prefs = prefs;
    Checks.checkNotEmpty(key);
    this.key = key;
  }

  public final String getValue() {
    // A missing key caches null with loaded set, so the store is not read again.
    if (!loaded) {
      loaded = true;
      value = prefs.getPreferences().getString(key, (String)null);
    }

    return value;
  }

  /**
   * This does not set loaded, so a later getValue still rereads the store once.
   */
  public final void setValue(String newValue) {
    SharedPreferences.Editor editor = prefs.getPreferences().edit();
    editor.putString(key, newValue);
    editor.apply();
    value = newValue;
  }
}
