/*
 * Builds the application component once and caches it in a volatile field. On the first call,
 * getComponent takes a class lock and runs modulesAssembly. That method creates the common API
 * module, then the platform, repository and core components, in that order. Each is created only
 * if its holder is still empty, under that holder's own lock. All four are then bundled into
 * AppDependencies for the AppComponent constructor. Holders already filled elsewhere are reused
 * rather than rebuilt.
 */
package di2

import android.app.Application
import appapi.AppApi
import core.CoreComponent
import core.CoreComponentHolder
import app.provider2.CommonApiHolder
import app.provider2.ComponentModule
import platform.PlatformComponent
import platform.PlatformComponentHolder
import repository.RepositoryComponent
import repository.RepositoryComponentHolder

/** Lazily builds the application component and the components it depends on. */
object AppComponents {
    /**
     * Volatile so a component written inside the lock is visible to threads that read it without
     * taking the lock.
     */
    @JvmField
    @Volatile
    var cached: AppComponent? = null

    @JvmStatic
    fun getComponent(application: Application): AppApi {
        // Double-checked lazy init: the null check is repeated inside the lock, so two racing
        // threads build one component.
        if (cached == null) {
            synchronized(AppComponents::class) {
                // return@synchronized leaves only the lock block, so the method still reaches the
                // read below and returns the component another thread built.
                if (cached != null) return@synchronized
                val module = modulesAssembly(application)
                cached = AppComponent(module, application)
            }
        }
        return requireNotNull(cached)
    }

    @JvmStatic
    fun modulesAssembly(application: Application): AppDependencies {
        // The same check, lock and recheck pattern guards each holder, so callers racing through
        // here create one instance per holder.
        if (CommonApiHolder.instance == null) {
            synchronized(CommonApiHolder::class) {
                if (CommonApiHolder.instance != null) return@synchronized
                val commonApiRef = CommonApiHolder.createCommonApi(application)
                CommonApiHolder.instance = ComponentModule(commonApiRef, application)
            }
        }
        val commonApi = requireNotNull(CommonApiHolder.instance)
        if (PlatformComponentHolder.instance == null) {
            synchronized(PlatformComponentHolder::class) {
                if (PlatformComponentHolder.instance != null) return@synchronized
                PlatformComponentHolder.instance = PlatformComponent(application)
            }
        }
        val platform = requireNotNull(PlatformComponentHolder.instance)
        if (RepositoryComponentHolder.instance == null) {
            synchronized(RepositoryComponentHolder::class) {
                if (RepositoryComponentHolder.instance != null) return@synchronized
                val dependencies = RepositoryComponentHolder.createDependencies(application)
                RepositoryComponentHolder.instance = RepositoryComponent(dependencies, application)
            }
        }
        val repository = requireNotNull(RepositoryComponentHolder.instance)
        if (CoreComponentHolder.instance == null) {
            synchronized(CoreComponentHolder::class) {
                if (CoreComponentHolder.instance != null) return@synchronized
                CoreComponentHolder.instance = CoreComponent(application)
            }
        }
        val core = requireNotNull(CoreComponentHolder.instance)
        return AppDependencies(commonApi, core, platform, repository)
    }
}
