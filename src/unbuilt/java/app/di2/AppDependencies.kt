package app.di2

import android.app.Application
import app.provider2.CommonApiHolder
import app.provider2.Component
import app.di.core.AppComponent
import app.di.core.CoreHolder
import app.executors.ExecutorHolder
import app.executors.ExecutorHolderImpl
import app.providers.ProviderHolder
import app.providers.ProviderHolderImpl

object AppDependencies {

    @Volatile
    var viewModelFactory: DiComponentImpl? = null

    /**
     * Once the field is set, later calls skip the lock; inside the lock a new component is always
     * built, so two racing first callers can each create one and the last write wins.
     */
    fun provideViewModelFactory(app: Application): DiComponent = requireNotNull(viewModelFactory ?: synchronized(AppDependencies::class) {
        viewModelFactory = DiComponentImpl(provideDependencies(app), app)
        viewModelFactory
    })

    /**
     * Each holder is filled lazily under its own class lock, in the order common API, providers,
     * core, executors. The bundle takes executors before core, which differs from build order.
     */
    fun provideDependencies(app: Application): DependencyBundle {
        val commonApi = requireNotNull(CommonApiHolder.instance ?: synchronized(CommonApiHolder::class) {
            CommonApiHolder.instance = Component(CommonApiHolder.createCommonApi(app), app)
            CommonApiHolder.instance
        })
        val providers = requireNotNull(ProviderHolder.instance ?: synchronized(ProviderHolder::class) {
            ProviderHolder.instance = ProviderHolderImpl(app)
            ProviderHolder.instance
        })
        val core = requireNotNull(CoreHolder.instance ?: synchronized(CoreHolder::class) {
            CoreHolder.instance = AppComponent(CoreHolder.provideCore(app), app)
            CoreHolder.instance
        })
        val executors = requireNotNull(ExecutorHolder.instance ?: synchronized(ExecutorHolder::class) {
            ExecutorHolder.instance = ExecutorHolderImpl(app)
            ExecutorHolder.instance
        })
        // Holders already set are reused, so repeated calls share the same instances.
        return DependencyBundle(commonApi, providers, executors, core)
    }
}
