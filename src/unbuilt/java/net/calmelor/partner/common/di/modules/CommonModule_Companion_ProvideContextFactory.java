/*
 * Exposes a Context to the graph by passing the injected Application to the companion's
 * provideContext and checking the result for null. The Application is read from its provider only
 * when get() runs.
 */
package net.calmelor.partner.common.di.modules;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_Companion_ProvideContextFactory implements Factory<Context> {
  /**
   * Source of the Application; it is read once per get() call.
   */
  private final Provider<Application> appProvider;

  public CommonModule_Companion_ProvideContextFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(appProvider.get());
  }

  /**
   * Only stores the provider; no Application is requested until get().
   */
  public static CommonModule_Companion_ProvideContextFactory create(
      Provider<Application> appProvider) {
    return new CommonModule_Companion_ProvideContextFactory(appProvider);
  }

  /**
   * Static form that takes an Application already in hand. The result passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static Context provideContext(Application app) {
    Context context = CommonModule.Companion.provideContext(app);
    Preconditions.checkNotNullFromProvides(context);
    return context;
  }
}
