package intercom

import android.app.Application
import android.content.Context
import app.analytics.Analytics
import app.di.ComponentsHolder
import di.AppComponent
import intercom.domain.IntercomOpener
import intercom.domain.IntercomOpenerImpl
import intercom.domain.RegisterPushTokenUseCase
import javax.inject.Provider
import logout.WidgetDao
import network.HttpClient
import pushtoken.RegisterRequest
import repository.IntercomSource
import repository.PushTokenRepository
import usecase.UseCase

object IntercomSdk {
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).intercom
}

/**
 * The intercom feature's graph; its widget data goes with the user on logout.
 */
class IntercomComponent(
    private val httpClient: HttpClient,
    private val context: Context,
    private val analytics: Provider<Analytics>,
) : IntercomFeatureApi, WidgetDao {
    override val opener: IntercomOpener by lazy { IntercomOpenerImpl(IntercomSource(httpClient), analytics.get()) }

    override fun registerPushTokenUseCase(): UseCase<RegisterRequest, Unit> =
        RegisterPushTokenUseCase(httpClient.create(PushTokenRepository::class.java))

    override fun clear() {
        context.getSharedPreferences("intercom_widgets", Context.MODE_PRIVATE).edit().clear().apply()
    }
}
