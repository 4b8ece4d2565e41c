package di2

import app.analytics.Analytics
import androidx.activity.a0_2
import fn.c_2
import gn.a_2
import app.di.core.RepositoryHolder

/**
 * Exposes the repository's Analytics as a provider; the source is kept typed as a_2 so get()
 * resolves it lazily.
 */
class ApiProvider(
    instance: AppComponent.RepositoryApiSource,
) : c_2<Analytics> {
    @JvmField
    val instance: a_2<RepositoryHolder> = instance

    override fun get(): Analytics {
        val analytics = instance.get().repository()
        // Checked before returning, so the caller never receives the value unchecked.
        a0_2.s(analytics)
        return analytics
    }
}
