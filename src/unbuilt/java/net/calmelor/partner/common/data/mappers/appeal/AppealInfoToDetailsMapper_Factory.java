/*
 * Dagger factory that builds AppealInfoToDetailsMapper from a StringProvider. It keeps the
 * Provider instead of a resolved value, so each get resolves the provider again and passes the
 * result to newInstance, which makes a new mapper.
 */
package net.calmelor.partner.common.data.mappers.appeal;

import app.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealInfoToDetailsMapper_Factory implements Factory<AppealInfoToDetailsMapper> {
  private final Provider<StringProvider> resourceProvider;

  public AppealInfoToDetailsMapper_Factory(Provider<StringProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AppealInfoToDetailsMapper get() {
    return newInstance(resourceProvider.get());
  }

  public static AppealInfoToDetailsMapper_Factory create(
      Provider<StringProvider> resourceProvider) {
    // Unlike the no-dependency factories, create makes a new factory on each call, because each
    // one wraps the Provider it is given.
    return new AppealInfoToDetailsMapper_Factory(resourceProvider);
  }

  public static AppealInfoToDetailsMapper newInstance(StringProvider resourceProvider) {
    return new AppealInfoToDetailsMapper(resourceProvider);
  }
}
