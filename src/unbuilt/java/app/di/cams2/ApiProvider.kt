package app.di.cams2

import androidx.activity.a0_2
import app.analytics.Analytics
import app.di.core.RepositoryHolder
import cams.CamsComponent
import factory.Factory
import provider.Provider

/**
 * Adapts a repository-holder getter into a factory that yields the analytics repository on each
 * get call.
 */
class ApiProvider(provider: CamsComponent.RepositoryHolderGetter) : Factory {
    val provider = provider as Provider<RepositoryHolder>

    override fun get(): Analytics {
        val holder = provider.get()
        val analytics = holder.repository()
        // The result passes through a0_2.s before anything is returned.
        a0_2.s(analytics)
        return analytics
    }
}
