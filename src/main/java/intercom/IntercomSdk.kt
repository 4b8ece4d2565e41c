/*
 * Builds the intercom feature's services from one HTTP client and context, and resets its widgets
 * on logout. IntercomSdk reaches this component through the AppComponent registered for the
 * application. The opener and the repository are built once, on first use. stateSelector and
 * refreshUseCase make a new wrapper on each call, but always over that one repository, so every
 * caller reads and refreshes the same list.
 */
package intercom

import android.app.Application
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import app.analytics.Analytics
import app.di.ComponentsHolder
import di.AppComponent
import intercom.domain.IntercomOpener
import intercom.domain.IntercomOpenerImpl
import intercom.domain.IntercomRefreshUseCase
import intercom.domain.RepositoryStateSelector
import intercom.domain.StateSelector
import intercom.widget.multiple.RelayWorkScheduler
import intercomwidget.SingleWidgetSource
import kotlinx.coroutines.runBlocking
import multiwidget.MultipleWidgetSource
import repository.IntercomRepository
import singlewidget.UpdateRelayScheduler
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
 * The intercom feature's graph: the door opener, the user's intercom list; its widgets' data goes
 * with the user on logout.
 */
class IntercomComponent(
    private val httpClient: HttpClient,
    private val context: Context,
    private val analytics: Provider<Analytics>,
) : IntercomFeatureApi, WidgetDao {
    /**
     * Lazy, so the intercom source and analytics are built only when a door is first opened.
     */
    override val opener: IntercomOpener by lazy { IntercomOpenerImpl(IntercomSource(httpClient), analytics.get()) }

    /**
     * Unlike the opener, this builds a new use case and a new push token service each time it is
     * called.
     */
    override fun registerPushTokenUseCase(): UseCase<RegisterRequest, Unit> =
        RegisterPushTokenUseCase(httpClient.create(PushTokenRepository::class.java))

    private val repository by lazy { IntercomRepository(httpClient) }

    fun stateSelector(): StateSelector = RepositoryStateSelector(repository)

    fun refreshUseCase(): UseCase<Unit, Unit> = IntercomRefreshUseCase(repository)

    /**
     * Every intercom widget goes back to its set-up prompt.
     */
    override fun clear() = runBlocking {
        // runBlocking holds the calling thread until both loops finish.
        val widgets = GlanceAppWidgetManager(context)
        // Each widget's stored state is replaced with the empty value before the redraw, so the
        // redraw reads the emptied state; with no widgets placed, the loop does nothing.
        widgets.getGlanceIds(RelayWorkScheduler::class.java).forEach { id ->
            updateAppWidgetState(context, MultipleWidgetSource, id) { MultipleWidgetSource.empty }
            RelayWorkScheduler.instance.update(context, id)
        }
        // Applies the same reset to the single-intercom widgets, using their own state source.
        widgets.getGlanceIds(UpdateRelayScheduler::class.java).forEach { id ->
            updateAppWidgetState(context, SingleWidgetSource, id) { SingleWidgetSource.empty }
            UpdateRelayScheduler.instance.update(context, id)
        }
    }
}
