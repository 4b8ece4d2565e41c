/*
 * Builds AttachmentRepositoryImpl for Dagger from an AppealAttachmentUploader and an
 * AppealAttachmentDao, each taken from its provider on every get call.
 */
package net.calmelor.partner.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao;
import net.calmelor.partner.common.worker.AppealAttachmentUploader;

public final class AttachmentRepositoryImpl_Factory implements Factory<AttachmentRepositoryImpl> {
    private final Provider<AppealAttachmentUploader> appealAttachmentUploaderProvider;
    private final Provider<AppealAttachmentDao> appealAttachmentDaoProvider;

    public AttachmentRepositoryImpl_Factory(Provider<AppealAttachmentUploader> appealAttachmentUploaderProvider, Provider<AppealAttachmentDao> appealAttachmentDaoProvider) {
        this.appealAttachmentUploaderProvider = appealAttachmentUploaderProvider;
        this.appealAttachmentDaoProvider = appealAttachmentDaoProvider;
    }

    public static AttachmentRepositoryImpl_Factory create(Provider<AppealAttachmentUploader> appealAttachmentUploaderProvider, Provider<AppealAttachmentDao> appealAttachmentDaoProvider) {
        return new AttachmentRepositoryImpl_Factory(appealAttachmentUploaderProvider, appealAttachmentDaoProvider);
    }

    /**
     * The parameters come in uploader-then-DAO order, matching the constructor; the two types
     * differ, so a swapped call fails to compile.
     */
    public static AttachmentRepositoryImpl newInstance(AppealAttachmentUploader appealAttachmentUploader, AppealAttachmentDao appealAttachmentDao) {
        return new AttachmentRepositoryImpl(appealAttachmentUploader, appealAttachmentDao);
    }

    @Override // javax.inject.Provider
    public AttachmentRepositoryImpl get() {
        // The providers are resolved only here, so a provider whose scope yields new objects gives
        // each repository its own uploader and DAO.
        return newInstance(this.appealAttachmentUploaderProvider.get(), this.appealAttachmentDaoProvider.get());
    }
}
