/*
 * Dagger factory that builds AppealCommentRequestBuilder from a StringProvider. It holds the
 * Provider itself, so each get asks it for a StringProvider again and passes the result to
 * newInstance, which makes a new builder.
 */
package net.calmelor.partner.common.data.mappers.appeal.comment;

import app.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppealCommentRequestBuilder_Factory implements Factory<AppealCommentRequestBuilder> {
  private final Provider<StringProvider> resourceProvider;

  public AppealCommentRequestBuilder_Factory(Provider<StringProvider> resourceProvider) {
    this.resourceProvider = resourceProvider;
  }

  @Override
  public AppealCommentRequestBuilder get() {
    return newInstance(resourceProvider.get());
  }

  public static AppealCommentRequestBuilder_Factory create(
      Provider<StringProvider> resourceProvider) {
    // create is not cached: each call makes a new factory around the Provider it is given.
    return new AppealCommentRequestBuilder_Factory(resourceProvider);
  }

  public static AppealCommentRequestBuilder newInstance(StringProvider resourceProvider) {
    return new AppealCommentRequestBuilder(resourceProvider);
  }
}
