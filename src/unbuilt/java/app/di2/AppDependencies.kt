/*
 * Lazily builds one dependency component for the whole process. The first call to
 * provideViewModelFactory builds it from the bundle made by provideDependencies. That method
 * creates or reuses four holder singletons, using the same check, lock, check-again pattern for
 * each. Once an instance exists, the Application passed on later calls is ignored.
 */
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

    /**
     * Volatile so a thread reading the field outside the lock sees the component only after it is
     * fully assigned.
     */
    @Volatile
    var viewModelFactory: DiComponentImpl? = null

    /**
     * Once the field is set, later calls skip the lock; inside the lock the field is checked again,
     * so two racing first callers share one component.
     */
    fun provideViewModelFactory(app: Application): DiComponent = requireNotNull(viewModelFactory ?: synchronized(AppDependencies::class) {
        if (viewModelFactory != null) return@synchronized viewModelFactory
        // Dependencies are built while holding the AppDependencies lock, so the holder locks below
        // are taken nested inside it.
        viewModelFactory = DiComponentImpl(provideDependencies(app), app)
        viewModelFactory
    })

    fun provideDependencies(app: Application): DependencyBundle {
        // The holders keep their instances, so any later bundle reuses the same four objects.
        val commonApi = requireNotNull(CommonApiHolder.instance ?: synchronized(CommonApiHolder::class) {
            if (CommonApiHolder.instance != null) return@synchronized CommonApiHolder.instance
            CommonApiHolder.instance = Component(CommonApiHolder.createCommonApi(app), app)
            CommonApiHolder.instance
        })
        val providers = requireNotNull(ProviderHolder.instance ?: synchronized(ProviderHolder::class) {
            if (ProviderHolder.instance != null) return@synchronized ProviderHolder.instance
            ProviderHolder.instance = ProviderHolderImpl(app)
            ProviderHolder.instance
        })
        val core = requireNotNull(CoreHolder.instance ?: synchronized(CoreHolder::class) {
            if (CoreHolder.instance != null) return@synchronized CoreHolder.instance
            CoreHolder.instance = AppComponent(CoreHolder.provideCore(app), app)
            CoreHolder.instance
        })
        val executors = requireNotNull(ExecutorHolder.instance ?: synchronized(ExecutorHolder::class) {
            if (ExecutorHolder.instance != null) return@synchronized ExecutorHolder.instance
            ExecutorHolder.instance = ExecutorHolderImpl(app)
            ExecutorHolder.instance
        })
        // Executors come before core in the argument order, unlike the order in which they are
        // built.
        return DependencyBundle(commonApi, providers, executors, core)
    }
}
