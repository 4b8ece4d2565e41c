/*
 * Dagger module that supplies the file and attachment loaders by taking each one from
 * CommonFeatureApi. Both providers are unscoped, so the API is asked again on every injection.
 */
package net.calmelor.partner.di.modules

import dagger.Module
import dagger.Provides
import net.calmelor.partner.common.data.repository.AttachmentLoader
import net.calmelor.partner.common.data.repository.FileLoader
import net.calmelor.partner.common.di.CommonFeatureApi

@Module
internal class LoadersModule {

    @Provides
    fun provideFileLoader(commonFeature: CommonFeatureApi): FileLoader {
        return commonFeature.provideFileLoader()
    }

    @Provides
    fun provideAttachmentLoader(commonFeature: CommonFeatureApi): AttachmentLoader {
        return commonFeature.provideAttachmentLoader()
    }
}
