/*
 * Dagger module that supplies the component's WorkerFactory, annotated ZhKHFeature, by asking
 * CommonFeatureApi for it.
 */
package net.calmelor.partner.di.modules

import dagger.Module
import dagger.Provides
import net.calmelor.partner.common.di.CommonFeatureApi
import net.calmelor.partner.di.ZhKHFeature
import worker.WorkerFactory

@Module
internal class ZhKHWorkerModule {

    @Provides
    @ZhKHFeature
    fun bindWorkerFactory(commonFeature: CommonFeatureApi): WorkerFactory {
        return commonFeature.provideWorkerFactory()
    }
}
