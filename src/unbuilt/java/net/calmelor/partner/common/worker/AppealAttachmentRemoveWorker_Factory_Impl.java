/*
 * Adapts AppealAttachmentRemoveWorker_Factory to the worker's nested Factory interface, so code
 * holding only that interface can build workers while the provider-backed factory stays hidden
 * behind it.
 */
package net.calmelor.partner.common.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AppealAttachmentRemoveWorker_Factory_Impl implements AppealAttachmentRemoveWorker.Factory {
  private final AppealAttachmentRemoveWorker_Factory delegateFactory;

  public AppealAttachmentRemoveWorker_Factory_Impl(AppealAttachmentRemoveWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppealAttachmentRemoveWorker make(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<AppealAttachmentRemoveWorker.Factory> create(
      AppealAttachmentRemoveWorker_Factory delegateFactory) {
    // Wraps a single adapter in an InstanceFactory, so the returned Provider hands back that same
    // adapter on every get().
    return InstanceFactory.create(new AppealAttachmentRemoveWorker_Factory_Impl(delegateFactory));
  }
}
