/*
 * Builds FileLoaderImpl for Dagger, passing it an AppealAttachmentDao taken from the stored
 * provider.
 */
package net.calmelor.partner.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.calmelor.partner.common.data.database.dao.AppealAttachmentDao;

public final class FileLoaderImpl_Factory implements Factory<FileLoaderImpl> {
    private final Provider<AppealAttachmentDao> appealAttachmentDaoProvider;

    public FileLoaderImpl_Factory(Provider<AppealAttachmentDao> appealAttachmentDaoProvider) {
        this.appealAttachmentDaoProvider = appealAttachmentDaoProvider;
    }

    public static FileLoaderImpl_Factory create(Provider<AppealAttachmentDao> appealAttachmentDaoProvider) {
        return new FileLoaderImpl_Factory(appealAttachmentDaoProvider);
    }

    /**
     * Direct construction path that needs no provider; get delegates here, so both paths build the
     * object the same way.
     */
    public static FileLoaderImpl newInstance(AppealAttachmentDao appealAttachmentDao) {
        return new FileLoaderImpl(appealAttachmentDao);
    }

    @Override
    public FileLoaderImpl get() {
        // The provider is asked again on every call, so each instance gets whatever DAO the
        // provider's scope yields.
        return newInstance(this.appealAttachmentDaoProvider.get());
    }
}
