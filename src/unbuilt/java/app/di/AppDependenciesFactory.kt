/*
 * Dagger factory that builds a new AppDependencies on every get call, taking the application,
 * response handler, analytics and session from their providers.
 */
package app.di

import app.analytics.Analytics
import android.app.Application
import android.content.Context
import app.navigation2.Router
import dagger.internal.Factory
import javax.inject.Provider
import response.ResponseHandler
import session.YardSession
import util.FileUtils

class AppDependenciesFactory(
  private val module: FileUtils,
  private val contextProvider: Provider<Context>,
  private val routerProvider: Provider<Router>,
  private val responseHandlerProvider: Provider<ResponseHandler>,
  private val analyticsProvider: Provider<Analytics>,
  private val yardSessionProvider: Provider<YardSession>,
  private val appProvider: Provider<Application>
) : Factory<AppDependencies> {
  override fun `get`(): AppDependencies {
    // Each call asks the providers again, so whether instances are shared between calls depends on
    // how each Provider is bound.
    val _context: Context = contextProvider.get()
    val _router: Router = routerProvider.get()
    val _responseHandler: ResponseHandler = responseHandlerProvider.get()
    val _analytics: Analytics = analyticsProvider.get()
    val _yardSession: YardSession = yardSessionProvider.get()
    val _app: Application = appProvider.get()
    // The arguments go in the order the AppDependencies constructor declares: application first,
    // then response handler, analytics and session.
    return AppDependencies(_app, _responseHandler, _analytics, _yardSession)
  }
}
