/*
 * Builds AppealAttachmentUploadWorker objects by combining the Context and WorkerParameters given
 * at call time with a FileLoader taken from an injected Provider.
 */
package net.calmelor.partner.common.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import net.calmelor.partner.common.data.repository.FileLoader;

public final class AppealAttachmentUploadWorker_Factory {
  private final Provider<FileLoader> fileLoaderProvider;

  public AppealAttachmentUploadWorker_Factory(Provider<FileLoader> fileLoaderProvider) {
    this.fileLoaderProvider = fileLoaderProvider;
  }

  /**
   * Asks the provider for a FileLoader on each call, so whether workers share a loader depends on
   * the provider, not on this factory.
   */
  public AppealAttachmentUploadWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, fileLoaderProvider.get());
  }

  public static AppealAttachmentUploadWorker_Factory create(
      Provider<FileLoader> fileLoaderProvider) {
    return new AppealAttachmentUploadWorker_Factory(fileLoaderProvider);
  }

  public static AppealAttachmentUploadWorker newInstance(Context context,
      WorkerParameters params, FileLoader fileLoader) {
    return new AppealAttachmentUploadWorker(context, params, fileLoader);
  }
}
