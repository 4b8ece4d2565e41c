package di2

import app.analytics.Analytics
import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import app.di.core.RepositoryHolder

/**
 * Exposes the repository's Analytics as a provider; the source is kept typed as Provider so get()
 * resolves it lazily.
 */
class ApiProvider(
    instance: AppComponent.RepositoryApiSource,
) : Factory<Analytics> {
    @JvmField
    val instance: Provider<RepositoryHolder> = instance

    override fun get(): Analytics {
        val analytics = instance.get().repository()
        // Checked before returning, so the caller never receives the value unchecked.
        Preconditions.checkNotNullFromProvides(analytics)
        return analytics
    }
}
