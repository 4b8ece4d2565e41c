package di

import dagger.internal.Preconditions
import dagger.internal.Factory
import intercom.IntercomFeatureApi
import javax.inject.Provider
import intercom.domain.RepositoryStateSelector

class IntercomApiProvider(
    private val intercomFeatureApiProvider: Provider<IntercomFeatureApi>
) : Factory<RepositoryStateSelector> {

    /**
     * The selector is taken from the feature API on each call and passed through Preconditions.checkNotNullFromProvides.
     */
    override fun get(): RepositoryStateSelector {
        val intercomFeatureApi = intercomFeatureApiProvider.get()
        val selector = intercomFeatureApi.repositoryStateSelector()
        Preconditions.checkNotNullFromProvides(selector)
        return selector
    }

}
