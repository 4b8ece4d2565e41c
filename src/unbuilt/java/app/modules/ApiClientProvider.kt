/*
 * Serves two unrelated products from one class, and mode decides which; each constructor fixes
 * mode. The four-argument constructor keeps a module and three providers, and get builds an
 * ApiClient from them. The no-argument constructor fills the same fields from four shared factory
 * instances, and get builds a RequestExecutor. Each get asks the providers again and casts what
 * they return.
 */
package app.modules

import android.content.Context
import app.analytics.Analytics
import api.ApiService
import apiclient.ApiClient
import dagger.internal.Factory
import javax.inject.Provider
import requests.RequestExecutor
import http.ErrorMapper
import http.ErrorMapper_Factory
import http.HttpClientFactory
import http.HttpClientFactory_Factory
import http.JsonConverter
import http.JsonConverter_Factory
import http.LoggerSink
import http.LoggerSink_Factory

class ApiClientProvider : Factory<Any> {
    val mode: Int
    val contextProvider: Provider<*>
    val apiServiceProvider: Provider<*>
    val analyticsProvider: Provider<*>
    val module: Any

    constructor() {
        // In this form the field names do not match what they hold: contextProvider yields an
        // HttpClientFactory, apiServiceProvider a JsonConverter, analyticsProvider a LoggerSink,
        // and module is a provider of ErrorMapper.
        val httpClientFactoryProvider = HttpClientFactory_Factory.InstanceHolder.INSTANCE
        val jsonConverterProvider = JsonConverter_Factory.InstanceHolder.INSTANCE
        val loggerSinkProvider = LoggerSink_Factory.InstanceHolder.INSTANCE
        val errorMapperProvider = ErrorMapper_Factory.InstanceHolder.INSTANCE
        mode = 1
        contextProvider = httpClientFactoryProvider
        apiServiceProvider = jsonConverterProvider
        analyticsProvider = loggerSinkProvider
        module = errorMapperProvider
    }

    constructor(
        module: ApiClientModule,
        contextProvider: Provider<*>,
        apiServiceProvider: Provider<*>,
        analyticsProvider: Provider<*>
    ) {
        mode = 0
        this.module = module
        this.contextProvider = contextProvider
        this.apiServiceProvider = apiServiceProvider
        this.analyticsProvider = analyticsProvider
    }

    /**
     * Mode 0 builds an ApiClient and any other value a RequestExecutor; a provider whose value
     * does not fit the cast throws ClassCastException.
     */
    override fun get(): Any = when (mode) {
        0 -> ApiClient(
            contextProvider.get() as Context,
            apiServiceProvider.get() as ApiService,
            analyticsProvider.get() as Analytics
        )
        // In this mode the last dependency is a provider rather than the module
        else -> RequestExecutor(
            contextProvider.get() as HttpClientFactory,
            apiServiceProvider.get() as JsonConverter,
            analyticsProvider.get() as LoggerSink,
            (module as Provider<*>).get() as ErrorMapper
        )
    }
}
