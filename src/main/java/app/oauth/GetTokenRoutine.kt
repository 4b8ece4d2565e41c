/*
 * Exchanges an OAuth authorization code for tokens and, on success, saves them, starts a sync and
 * navigates onward. It relies on the view model for the token use case, the session, the
 * application and the navigator. Failure and Loading results do nothing. Navigation always starts
 * at the default destination and appends the onboarding and cookies screens when their flags ask
 * for them.
 */
package app.oauth

import android.content.Context
import app.context.ContextHolder
import app.context.ContextHolderImpl
import app.di.ComponentsHolder
import app.sync.Syncable
import di.AppComponent
import ds.ApiResult
import navigation.Destinations

internal class GetTokenRoutine(private val viewModel: OauthViewModel, private val code: String) {

    suspend fun run() {
        when (val result = viewModel.getTokenByCode(code, viewModel.clientId)) {
            is ApiResult.Success -> result.data?.let { tokenResponse ->
                viewModel.yardSession.saveTokens(tokenResponse.accessToken, tokenResponse.refreshToken)

                (viewModel.app as? Syncable)?.sync()

                // Lazily initialise the context holder with the application
                if (ContextHolder.instance == null) {
                    synchronized(ContextHolder::class) {
                        // Checking again inside the lock stops two threads that both saw null from
                        // each creating a ContextHolderImpl.
                        if (ContextHolder.instance != null) return@synchronized
                        ContextHolder.instance = ContextHolderImpl(viewModel.app)
                    }
                }
                val context = requireNotNull(ContextHolder.instance).context
                // The preference defaults to true, so onboarding is queued whenever the key has
                // never been written.
                val onboardingShown = context.baseContext.getSharedPreferences("javaClass", Context.MODE_PRIVATE)
                    .getBoolean("ONBOARDING_PREF", true)
                val cookiesShown = (ComponentsHolder.get(viewModel.app) as AppComponent).cookiesRepository().isRequired()

                val transitions = arrayListOf<Pair<Destinations, Any?>>(Pair(Destinations.DefaultDestination, null))
                if (onboardingShown) transitions.add(Pair(Destinations.OnboardingDestination, null))
                if (cookiesShown) transitions.add(Pair(Destinations.CookiesDestination, null))

                // For example, onboarding true and cookies false gives two entries and a chain;
                // with both false only the default entry remains, so a plain navigate is used.
                if (transitions.size > 1) {
                    viewModel.componentNavigator.navigateChain(*transitions.toTypedArray())
                } else {
                    viewModel.componentNavigator.navigate(Destinations.DefaultDestination, null)
                }
            }
            is ApiResult.Failure -> Unit
            is ApiResult.Loading -> Unit
        }
    }
}
