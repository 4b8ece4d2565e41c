/*
 * Supplies view-model dependencies: the session, response handler and analytics are kept from
 * construction, while the factory and navigator are looked up on each call from app-wide holders
 * reached through the Application.
 */
package app.di

import app.analytics.Analytics
import android.app.Application
import app.provider2.CommonApiHolder
import factory.ViewModelFactory
import navigation.ComponentNavigator
import navigator.NavigatorHolder
import response.ResponseHandler
import session.YardSession
import viewmodel.ViewModelDependencies

class AppDependencies(
    private val app: Application,
    private val responseHandler: ResponseHandler,
    private val analytics: Analytics,
    private val yardSession: YardSession
) : ViewModelDependencies {
    
    /**
     * The shared APIs' adapter2 is cast to ViewModelFactory, so this call throws
     * ClassCastException if it holds any other type.
     */
    override fun viewModelFactory(): ViewModelFactory =
        CommonApiHolder.get(app).apis().adapter2 as ViewModelFactory
    override fun navigator(): ComponentNavigator = NavigatorHolder.get(app).navigator()
    override fun yardSession(): YardSession = yardSession
    override fun responseHandler(): ResponseHandler = responseHandler
    override fun analytics(): Analytics = analytics
}
