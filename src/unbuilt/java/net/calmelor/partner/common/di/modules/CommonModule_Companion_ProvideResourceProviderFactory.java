/*
 * Builds a StringProvider, the same type the appeal mapper and comment-builder factories here
 * take, from a Context obtained at get() time. The static provideResourceProvider does the work.
 * It throws NullPointerException if the module returns null, so get() never returns null.
 */
package net.calmelor.partner.common.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import app.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonModule_Companion_ProvideResourceProviderFactory implements Factory<StringProvider> {
  private final Provider<Context> contextProvider;

  public CommonModule_Companion_ProvideResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public StringProvider get() {
    // Calls the module afresh on each get(); this class caches neither the Context nor the result.
    return provideResourceProvider(contextProvider.get());
  }

  public static CommonModule_Companion_ProvideResourceProviderFactory create(
      Provider<Context> contextProvider) {
    return new CommonModule_Companion_ProvideResourceProviderFactory(contextProvider);
  }

  /**
   * Direct form for callers that already hold a Context. The provider passes through Preconditions.checkNotNullFromProvides before
   * it is returned.
   */
  public static StringProvider provideResourceProvider(Context context) {
    StringProvider stringProvider = CommonModule.Companion.provideResourceProvider(context);
    Preconditions.checkNotNullFromProvides(stringProvider);
    return stringProvider;
  }
}
