/*
 * Creates AttachmentLoaderImpl for Dagger, giving it the PartnerSessionRepository obtained from
 * the stored provider.
 */
package net.calmelor.partner.common.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentLoaderImpl_Factory implements Factory<AttachmentLoaderImpl> {
    private final Provider<PartnerSessionRepository> repositoryProvider;

    public AttachmentLoaderImpl_Factory(Provider<PartnerSessionRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static AttachmentLoaderImpl_Factory create(Provider<PartnerSessionRepository> repositoryProvider) {
        return new AttachmentLoaderImpl_Factory(repositoryProvider);
    }

    public static AttachmentLoaderImpl newInstance(PartnerSessionRepository partnerSessionRepository) {
        return new AttachmentLoaderImpl(partnerSessionRepository);
    }

    @Override // javax.inject.Provider
    public AttachmentLoaderImpl get() {
        // The repository is fetched here at call time rather than when the factory is built, so
        // the factory can exist before the session repository does.
        return newInstance(this.repositoryProvider.get());
    }
}
