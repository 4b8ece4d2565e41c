/*
 * Supplies Analytics from the repository call of a RepositoryHolder that the component getter
 * yields, looking the holder up again on each get call.
 */
package app.di.cams2

import dagger.internal.Preconditions
import app.analytics.Analytics
import app.di.core.RepositoryHolder
import cams.CamsComponent
import dagger.internal.Factory
import javax.inject.Provider

class ApiProvider(provider: CamsComponent.RepositoryHolderGetter) : Factory {
    /**
     * The getter is used only through this Provider view.
     */
    val provider = provider as Provider<RepositoryHolder>

    override fun get(): Analytics {
        val holder = provider.get()
        val analytics = holder.repository()
        // The result passes through Preconditions.checkNotNullFromProvides before anything is returned.
        Preconditions.checkNotNullFromProvides(analytics)
        return analytics
    }
}
