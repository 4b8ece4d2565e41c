package app.di

import app.analytics.Analytics
import android.app.Application
import android.content.Context
import app.navigation2.Router
import fn.c_2
import gn.a_2
import response.ResponseHandler
import session.YardSession
import util.FileUtils

class AppDependenciesFactory(
  private val module: FileUtils,
  private val contextProvider: a_2<Context>,
  private val routerProvider: a_2<Router>,
  private val responseHandlerProvider: a_2<ResponseHandler>,
  private val analyticsProvider: a_2<Analytics>,
  private val yardSessionProvider: a_2<YardSession>,
  private val appProvider: a_2<Application>
) : c_2<AppDependencies> {
  /**
   * Every provider is called on each get, in declaration order, including context and router,
   * whose results are dropped. module is not used here. Each call builds a new AppDependencies.
   */
  override fun `get`(): AppDependencies {
    val _context: Context = contextProvider.get()
    val _router: Router = routerProvider.get()
    val _responseHandler: ResponseHandler = responseHandlerProvider.get()
    val _analytics: Analytics = analyticsProvider.get()
    val _yardSession: YardSession = yardSessionProvider.get()
    val _app: Application = appProvider.get()
    return AppDependencies(_app, _responseHandler, _analytics, _yardSession)
  }
}
