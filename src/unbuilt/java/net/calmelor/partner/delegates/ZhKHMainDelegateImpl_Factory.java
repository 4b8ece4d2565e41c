/*
 * Supplies ZhKHMainDelegateImpl objects for dependency injection, taking the GetZhKHAccessScenario
 * from its provider only when get() is called.
 */
package net.calmelor.partner.delegates;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.domain.scenario.GetZhKHAccessScenario;

public final class ZhKHMainDelegateImpl_Factory implements Factory<ZhKHMainDelegateImpl> {
  private final Provider<GetZhKHAccessScenario> getZhkhAccessScenarioProvider;

  public ZhKHMainDelegateImpl_Factory(
      Provider<GetZhKHAccessScenario> getZhkhAccessScenarioProvider) {
    this.getZhkhAccessScenarioProvider = getZhkhAccessScenarioProvider;
  }

  @Override
  public ZhKHMainDelegateImpl get() {
    // Resolves the provider on every call, so whether delegates share a scenario depends on the
    // provider's scope; the factory holds no delegate itself.
    return newInstance(getZhkhAccessScenarioProvider.get());
  }

  public static ZhKHMainDelegateImpl_Factory create(
      Provider<GetZhKHAccessScenario> getZhkhAccessScenarioProvider) {
    return new ZhKHMainDelegateImpl_Factory(getZhkhAccessScenarioProvider);
  }

  public static ZhKHMainDelegateImpl newInstance(GetZhKHAccessScenario getZhkhAccessScenario) {
    return new ZhKHMainDelegateImpl(getZhkhAccessScenario);
  }
}
