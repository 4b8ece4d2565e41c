/*
 * Supplies an AppealCommentRequestBuilder built from a StringProvider. get() pulls the
 * StringProvider from its provider, passes it to the companion's provide method and returns the
 * non-null result. Nothing is cached here, so each get() call builds through the module again.
 */
package net.calmelor.partner.common.di.modules;

import dagger.internal.Preconditions;

import app.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.mappers.appeal.comment.AppealCommentRequestBuilder;

public final class CommonModule_Companion_ProvideAppealCommentRequestBuilderFactory implements Factory<AppealCommentRequestBuilder> {
  /**
   * Resolved lazily: the StringProvider is fetched only when get() runs, not when the factory is
   * constructed.
   */
  private final Provider<StringProvider> resourceProvider;

  public CommonModule_Companion_ProvideAppealCommentRequestBuilderFactory(
      Provider<StringProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AppealCommentRequestBuilder get() {
    return provideAppealCommentRequestBuilder(resourceProvider.get());
  }

  /**
   * Static creation entry used when wiring the graph; it only stores the provider and calls
   * nothing yet.
   */
  public static CommonModule_Companion_ProvideAppealCommentRequestBuilderFactory create(
      Provider<StringProvider> resourceProvider) {
    return new CommonModule_Companion_ProvideAppealCommentRequestBuilderFactory(resourceProvider);
  }

  /**
   * Lets a caller that already holds a StringProvider get the module's builder directly. The call
   * to Preconditions.checkNotNullFromProvides runs before the builder is returned.
   */
  public static AppealCommentRequestBuilder provideAppealCommentRequestBuilder(
      StringProvider resourceProvider) {
    AppealCommentRequestBuilder builder = CommonModule.Companion.provideAppealCommentRequestBuilder(resourceProvider);
    Preconditions.checkNotNullFromProvides(builder);
    return builder;
  }
}
