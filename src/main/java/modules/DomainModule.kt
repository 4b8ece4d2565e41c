/*
 * Builds the account component and the synchronizer; the synchronizer registers the push token
 * through the intercom feature, the push component and the SIP account loader.
 */
package modules

import app.account.di.AccountComponent
import app.account.di.AccountDependencies
import app.push.RegisterPushToken
import app.push.Synchronizer
import intercom.IntercomFeatureApi
import javax.inject.Provider
import network.HttpClient
import push.PushComponent
import session.YardSession
import sip.LoadSipAccountUseCase

/**
 * The use cases the start of the app runs: the token refresh and the sync.
 */
class DomainModule {
    fun provideAccountComponent(httpClient: Provider<HttpClient>, session: Provider<YardSession>) =
        AccountComponent(object : AccountDependencies {
            // Both Providers are resolved only when the component asks, and get() runs on each
            // call rather than once here.
            override fun httpClient() = httpClient.get()

            override fun repository() = session.get()
        })

    fun provideSynchronizer(intercom: IntercomFeatureApi, push: PushComponent, loadSipAccount: LoadSipAccountUseCase) =
        Synchronizer(RegisterPushToken(intercom, push, loadSipAccount))
}
