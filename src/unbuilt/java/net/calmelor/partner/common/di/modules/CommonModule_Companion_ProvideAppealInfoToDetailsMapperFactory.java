/*
 * Turns a StringProvider into an AppealInfoToDetailsMapper for the Dagger graph. get() reads the
 * StringProvider from its provider at call time and forwards it to the companion's provide method.
 * The static form rejects a null mapper before returning it.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import app.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.mappers.appeal.AppealInfoToDetailsMapper;

public final class CommonModule_Companion_ProvideAppealInfoToDetailsMapperFactory implements Factory<AppealInfoToDetailsMapper> {
  private final Provider<StringProvider> resourceProvider;

  public CommonModule_Companion_ProvideAppealInfoToDetailsMapperFactory(
      Provider<StringProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AppealInfoToDetailsMapper get() {
    // Calls resourceProvider.get() on every invocation, so the mapper gets whatever StringProvider
    // that provider yields at that moment; no mapper is kept between calls.
    return provideAppealInfoToDetailsMapper(resourceProvider.get());
  }

  public static CommonModule_Companion_ProvideAppealInfoToDetailsMapperFactory create(
      Provider<StringProvider> resourceProvider) {
    return new CommonModule_Companion_ProvideAppealInfoToDetailsMapperFactory(resourceProvider);
  }

  /**
   * Direct form used when a StringProvider is already at hand. The Preconditions.checkNotNullFromProvides call runs before the
   * mapper is returned.
   */
  public static AppealInfoToDetailsMapper provideAppealInfoToDetailsMapper(
      StringProvider resourceProvider) {
    AppealInfoToDetailsMapper mapper = CommonModule.Companion.provideAppealInfoToDetailsMapper(resourceProvider);
    Preconditions.checkNotNullFromProvides(mapper);
    return mapper;
  }
}
