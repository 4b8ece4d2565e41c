/*
 * Adapts AppealAttachmentUploadWorker_Factory to the worker's nested Factory interface, so code
 * holding only that interface can build workers while the provider-backed factory stays hidden
 * behind it.
 */
package net.calmelor.partner.common.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppealAttachmentUploadWorker_Factory_Impl implements AppealAttachmentUploadWorker.Factory {
  private final AppealAttachmentUploadWorker_Factory delegateFactory;

  public AppealAttachmentUploadWorker_Factory_Impl(AppealAttachmentUploadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppealAttachmentUploadWorker make(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AppealAttachmentUploadWorker.Factory> create(
      AppealAttachmentUploadWorker_Factory delegateFactory) {
    // Wraps a single adapter in an InstanceFactory, so the returned Provider hands back that same
    // adapter on every get().
    return InstanceFactory.create(new AppealAttachmentUploadWorker_Factory_Impl(delegateFactory));
  }
}
