package di

import androidx.activity.a0_2
import inject.Factory
import intercom.IntercomFeatureApi
import providers.Provider
import intercom.domain.RepositoryStateSelector

class IntercomApiProvider(
    private val intercomFeatureApiProvider: Provider<IntercomFeatureApi>
) : Factory<RepositoryStateSelector> {

    /**
     * The selector is taken from the feature API on each call and passed through a0_2.s.
     */
    override fun get(): RepositoryStateSelector {
        val intercomFeatureApi = intercomFeatureApiProvider.get()
        val selector = intercomFeatureApi.repositoryStateSelector()
        a0_2.s(selector)
        return selector
    }

}
