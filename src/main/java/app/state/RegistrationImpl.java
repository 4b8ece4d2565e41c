/*
 * Undoes one registerProvider call by removing its provider from the registry's list under its
 * key.
 */
package app.state;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class RegistrationImpl implements SaveRegistry.Registration {

  public final SaveRegistryImpl registry;

  public final String key;

  public final Function0<Object> valueProvider;


  public RegistrationImpl(SaveRegistryImpl registry, String key, Function0<Object> valueProvider) {
    this.registry = registry;
    this.key = key;
    this.valueProvider = valueProvider;
  }

  @Override
  public void unregister() {
    Map providers = this.registry.providers;
    String providerKey = this.key;
    // Removing and then re-putting moves the key to the end of the map's order. An emptied list is
    // not put back, so the key disappears, and only the first equal provider is removed.
    List list = (List) providers.remove(providerKey);
    if (list != null) {
      list.remove(this.valueProvider);
    }
    if (list != null && !list.isEmpty()) {
      providers.put(providerKey, list);
    }
  }
}
