/*
 * Declares a keyed registry: providers register under string keys, performSave gathers per-key
 * value lists, and consumeRestored returns restored values.
 */
package app.state;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public interface SaveRegistry {
  boolean canSave(Object o);

  Map<String, List<Object>> performSave();
  Registration registerProvider(String key, Function0<Object> valueProvider);

  Object consumeRestored(String key);
  public interface Registration {

    void unregister();
  }
}
