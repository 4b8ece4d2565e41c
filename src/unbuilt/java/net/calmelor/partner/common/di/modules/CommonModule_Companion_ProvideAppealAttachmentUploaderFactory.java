/*
 * Supplies an AppealAttachmentUploader to the Dagger graph. It takes a Context from the injected
 * provider, hands it to the companion's provide method, and rejects a null result. The factory
 * keeps no instance of its own, so each get() call asks the module again.
 */
package net.calmelor.partner.common.di.modules;

import android.content.Context;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.worker.AppealAttachmentUploader;

public final class CommonModule_Companion_ProvideAppealAttachmentUploaderFactory implements Factory<AppealAttachmentUploader> {
  private final Provider<Context> contextProvider;

  public CommonModule_Companion_ProvideAppealAttachmentUploaderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppealAttachmentUploader get() {
    return provideAppealAttachmentUploader(contextProvider.get());
  }

  public static CommonModule_Companion_ProvideAppealAttachmentUploaderFactory create(
      Provider<Context> contextProvider) {
    return new CommonModule_Companion_ProvideAppealAttachmentUploaderFactory(contextProvider);
  }

  public static AppealAttachmentUploader provideAppealAttachmentUploader(Context context) {
    AppealAttachmentUploader uploader = CommonModule.Companion.provideAppealAttachmentUploader(context);
    // Throws NullPointerException if the module returned null, so a null uploader fails here
    // rather than where it is injected.
    Preconditions.checkNotNullFromProvides(uploader);
    return uploader;
  }
}
