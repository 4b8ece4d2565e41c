/*
 * Dagger module that exposes six repositories of the common feature to this component. Each one is
 * obtained by calling the matching provide method on CommonFeatureApi. Five carry the ZhKHFeature
 * annotation; PartnerSessionRepository is the only one without it.
 */
package net.calmelor.partner.di.modules

import dagger.Module
import dagger.Provides
import net.calmelor.partner.common.data.repository.AppealRepository
import net.calmelor.partner.common.data.repository.AttachmentRepository
import net.calmelor.partner.common.data.repository.DamageRepository
import net.calmelor.partner.common.data.repository.DebtRepository
import net.calmelor.partner.common.data.repository.PartnerSessionRepository
import net.calmelor.partner.common.data.repository.RatingIncidentRepository
import net.calmelor.partner.common.di.CommonFeatureApi
import net.calmelor.partner.di.ZhKHFeature

@Module
internal class RepositoryModule {

    @Provides
    @ZhKHFeature
    fun provideAppealRepository(commonFeature: CommonFeatureApi): AppealRepository {
        return commonFeature.provideAppealRepository()
    }

    @Provides
    @ZhKHFeature
    fun provideDebtRepository(commonFeature: CommonFeatureApi): DebtRepository {
        return commonFeature.provideDebtRepository()
    }

    /**
     * PartnerSessionRepository is the store that the session use cases write the access token and
     * user id through. The access scenario reads the user id back from it when it sends a request.
     */
    @Provides
    fun providePartnerSessionRepository(commonFeature: CommonFeatureApi): PartnerSessionRepository {
        return commonFeature.providePartnerSessionRepository()
    }

    @Provides
    @ZhKHFeature
    fun provideAttachmentRepository(commonFeature: CommonFeatureApi): AttachmentRepository {
        return commonFeature.provideAttachmentRepository()
    }

    @Provides
    @ZhKHFeature
    fun provideDamageRepository(commonFeature: CommonFeatureApi): DamageRepository {
        return commonFeature.provideDamageRepository()
    }

    @Provides
    @ZhKHFeature
    fun provideRatingIncidentRepository(commonFeature: CommonFeatureApi): RatingIncidentRepository {
        return commonFeature.provideRatingIncidentRepository()
    }
}
