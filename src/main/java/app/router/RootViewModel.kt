/*
 * Works out the app's first screen from the result of a token refresh and any intent saved before
 * startup. Creation triggers refreshAuth, which collects a flow of RefreshTokenResult values from
 * the component provider on the IO dispatcher and passes each to AuthStateCollector. AUTHORIZED
 * classifies pendingIntent into a route and sets a new navigation root, then starts
 * synchronization; other results open the auth, reauth or default screen. pendingIntent only
 * affects routing if it is set before an AUTHORIZED result arrives. After every handled result
 * authState becomes false, and uncaught failures are logged by ErrorHandler.
 */
package app.router

import android.appwidget.AppWidgetManager
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.di.ComponentProvider
import app.push.Synchronizer
import auth.RefreshTokenResult
import deeplink.DeepLinkScreen
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger
import navigation.CameraDescriptor
import navigation.ComponentNavigator
import navigation.Destinations
import navigation.RootLevelDestination
import params.WidgetParams
import startup.NavigationIntent
import startup.NavigationIntentHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RootViewModel(
    private val sessionApi: ComponentProvider,
    private val synchronizerImpl: Synchronizer,
    private val componentNavigator: ComponentNavigator,
    private val navigationIntentHandler: NavigationIntentHandler
) : ViewModel() {

    /**
     * Если приложение не было запущено, мы сохраняем интент
     */
    var pendingIntent: Intent? = null
    /**
     * Starts true and is set to false once any result has been handled, including NOT_INITIALIZED.
     */
    val authState = MutableStateFlow(true)

    init {
        refreshAuth()
    }

    fun refreshAuth() {
        // Upstream work runs on IO via flowOn while emit runs in viewModelScope; an exception ends
        // the collection and is only logged.
        viewModelScope.launch(ErrorHandler) {
            sessionApi.createComponent()
                .invoke()
                .flowOn(Dispatchers.IO)
                .collect(AuthStateCollector())
        }
    }

    /**
     * Inner so it can read pendingIntent and use the navigator and synchronizer of the enclosing
     * ViewModel.
     */
    private inner class AuthStateCollector : FlowCollector<RefreshTokenResult> {
        override suspend fun emit(value: RefreshTokenResult) {
            when (value) {
                RefreshTokenResult.AUTHORIZED -> {
                    val intent = pendingIntent
                    // With no saved intent the default destination is used directly.
                    val route: Pair<Destinations, CameraDescriptor?>? = if (intent == null) {
                        Pair(Destinations.DefaultDestination, null)
                    } else {
                        // Checks run in order and the first match wins: a deepLink extra at top
                        // level or inside the "data" bundle, then a "screen" query parameter, then
                        // the widget configure action, then required cookies; an intent with both
                        // a deepLink extra and a screen parameter is treated as a deep link.
                        when {
                            intent.extras?.getBundle("data")?.containsKey("deepLink") == true || intent.extras?.containsKey(
                                "deepLink"
                            ) == true -> NavigationIntent.DeepLink(
                                intent
                            )
                            intent.data?.getQueryParameter("screen") != null -> NavigationIntent.Screen(intent)
                            intent.action == AppWidgetManager.ACTION_APPWIDGET_CONFIGURE -> NavigationIntent.WidgetConfigure(intent)
                            // The cookies check is only reached when an intent was saved and
                            // matched none of the earlier cases.
                            navigationIntentHandler.intentClassifier.preferences.cookies().isRequired() -> NavigationIntent.Cookies
                            else -> null
                        }?.let { navigationIntent ->
                            when (navigationIntent) {
                                is NavigationIntent.DeepLink -> {
                                    // The top-level deepLink extra takes precedence over the one
                                    // nested in "data".
                                    val deepLink = navigationIntent.intent?.extras?.getString("deepLink")
                                        ?: navigationIntent.intent?.extras?.getBundle("data")?.getString("deepLink")
                                    // An unknown key gives a null route, which falls through to
                                    // the default root.
                                    DeepLinkScreen.values().firstOrNull { it.key == deepLink }?.destination?.let { Pair(it, null) }
                                }
                                is NavigationIntent.WidgetConfigure -> {
                                    // Bundle.getInt returns 0 for a missing key, so this is null
                                    // only when the intent has no extras.
                                    val widgetId = navigationIntent.intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)
                                    val widgetName =
                                        navigationIntent.intent?.extras?.getString("widgetNameIntentParam")

                                    // Both values are needed; otherwise the route is null and the
                                    // default root is used.
                                    if (widgetId != null && widgetName != null) {
                                        Pair(
                                            Destinations.WidgetConfigDestination,
                                            WidgetParams(
                                                widgetId,
                                                widgetName
                                            )
                                        )
                                    } else {
                                        null
                                    }
                                }
                                NavigationIntent.Cookies -> Pair(Destinations.CookiesDestination, null)
                                is NavigationIntent.Screen -> {
                                    // Same lookup as a deep link, but keyed by the URI's "screen"
                                    // query parameter.
                                    DeepLinkScreen.values().firstOrNull { it.key == navigationIntent.intent?.data?.getQueryParameter("screen") }?.destination?.let { Pair(it, null) }
                                }
                            }
                        }
                    }

                    // Root-level destinations replace the stack alone; any other destination is
                    // stacked on top of the default one, so going back lands there.
                    route?.let { (destination, param) ->
                        if (destination is RootLevelDestination || destination == Destinations.DefaultDestination) {
                            componentNavigator.newRoot(destination, param)
                        } else {
                            componentNavigator.newRootChain(
                                Pair(Destinations.DefaultDestination, null),
                                Pair(destination, param)
                            )
                        }
                    } ?: run {
                        componentNavigator.newRoot(
                            Destinations.DefaultDestination,
                            null
                        )
                    }

                    // Runs in a new scope not tied to the ViewModel, so it is not awaited, not
                    // cancelled when the ViewModel is cleared, and its failures bypass
                    // ErrorHandler.
                    CoroutineScope(Dispatchers.IO).launch {
                        synchronizerImpl()
                    }
                }
                // These three results all send the user to the auth screen.
                RefreshTokenResult.OVERDUE,
                RefreshTokenResult.CREDENTIALS_INVALID,
                RefreshTokenResult.REFRESH_TOKEN_NOT_FOUND -> {
                    componentNavigator.newRoot(Destinations.AuthDestination, null)
                }
                RefreshTokenResult.NOT_AUTHORIZED -> componentNavigator.newRoot(Destinations.DefaultDestination, null)
                RefreshTokenResult.REFRESH_TOKEN_INVALID -> componentNavigator.newRoot(Destinations.ReauthDestination, null)
                // No navigation happens, but authState is still set to false below.
                RefreshTokenResult.NOT_INITIALIZED -> Unit
            }
            authState.value = false
        }
    }

    /**
     * Keyed as CoroutineExceptionHandler so launch picks it up; it logs only the message, an empty
     * string when there is none.
     */
    private object ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log(RootViewModel::class.java, exception.message.orEmpty())
        }
    }
}
