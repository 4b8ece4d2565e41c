/*
 * Builds AppealAttachmentRemoveWorker objects by combining the Context and WorkerParameters given
 * at call time with a FileLoader taken from an injected Provider.
 */
package net.calmelor.partner.common.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.FileLoader;

public final class AppealAttachmentRemoveWorker_Factory {
  private final Provider<FileLoader> fileLoaderProvider;

  public AppealAttachmentRemoveWorker_Factory(Provider<FileLoader> fileLoaderProvider) {
    this.fileLoaderProvider = fileLoaderProvider;
  }

  /**
   * Asks the provider for a FileLoader on each call, so whether workers share a loader depends on
   * the provider, not on this factory.
   */
  public AppealAttachmentRemoveWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, fileLoaderProvider.get());
  }

  public static AppealAttachmentRemoveWorker_Factory create(
      Provider<FileLoader> fileLoaderProvider) {
    return new AppealAttachmentRemoveWorker_Factory(fileLoaderProvider);
  }

  public static AppealAttachmentRemoveWorker newInstance(Context context,
      WorkerParameters params, FileLoader fileLoader) {
    return new AppealAttachmentRemoveWorker(context, params, fileLoader);
  }
}
