/*
 * Keeps restored values and value providers in two string-keyed maps. consumeRestored hands
 * restored values out one call at a time, in list order. performSave starts from the restored
 * values not yet consumed, overwrites every key that has providers with their current values, and
 * checks each non-null value with canSaveFn.
 */
package app.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SaveRegistryImpl implements SaveRegistry {

  public final Function1<Object, Boolean> canSaveFn;
  public final LinkedHashMap restored;
  public final LinkedHashMap providers;

  public SaveRegistryImpl(LinkedHashMap restored, Function1<Object, Boolean> canSave) {
    this.canSaveFn = canSave;
    // The given map is copied, so consumeRestored's removals never touch the caller's map; a null
    // map starts the registry empty.
    this.restored = restored != null ? new LinkedHashMap(restored) : new LinkedHashMap();
    this.providers = new LinkedHashMap();
  }

  @Override
  public boolean canSave(Object value) {
    return this.canSaveFn.invoke(value).booleanValue();
  }

  @Override
  public Registration registerProvider(String key, Function0<Object> valueProvider) {
    // isBlank rejects both empty and whitespace-only keys.
    if (StringsKt.isBlank(key)) {
      throw new IllegalArgumentException("Registered key is empty or blank");
    }
    LinkedHashMap map = this.providers;
    Object existing = map.get(key);
    if (existing == null) {
      existing = new ArrayList();
      map.put(key, existing);
    }
    List list = (List) existing;
    // Several providers may share a key; their registration order becomes the order of that key's
    // saved list.
    list.add(valueProvider);
    return new RegistrationImpl(this, key, valueProvider);
  }

  @Override
  public Object consumeRestored(String key) {
    // For example, with k -> [a, b, c] the first call returns a and leaves [b, c]. The third call
    // returns c and drops k, and a fourth returns null; an empty list is also dropped and yields
    // null.
    List list = (List) this.restored.remove(key);
    Object value = null;
    if (list != null && (!list.isEmpty())) {
      if (list.size() > 1) {
        this.restored.put(key, list.subList(1, list.size()));
      }
      value = list.get(0);
    }
    return value;
  }

  @Override
  public Map<String, List<Object>> performSave() {
    LinkedHashMap map = this.restored;
    // Restored entries that were never consumed are carried into the result.
    Map saved = new LinkedHashMap(map);
    for (Map.Entry entry : (Set<Map.Entry>) this.providers.entrySet()) {
      String key = (String) entry.getKey();
      List list = (List) entry.getValue();
      int size = list.size();
      if (size == 1) {
        // A single provider's non-null value is stored wrapped in a list
        Object value = ((Function0) list.get(0)).invoke();
        // A null from a lone provider writes nothing, so a restored entry still held under that
        // key survives.
        if (value != null) {
          if (canSave(value)) {
            saved.put(key, CollectionsKt.listOf(value));
          } else {
            throw new IllegalStateException("item can't be saved");
          }
        }
      } else {
        ArrayList items = new ArrayList(list.size());
        int count = list.size();
        for (int i = 0; i < count; i++) {
          Object item = ((Function0) list.get(i)).invoke();
          // With several providers, nulls are stored in place so that positions match registration
          // order.
          if (item != null && !canSave(item)) {
            throw new IllegalStateException("item can't be saved");
          }
          items.add(item);
        }
        saved.put(key, items);
      }
    }
    return saved;
  }
}
