/*
 * Builds the session repository over an ApiService that the given HttpClient creates, with a new
 * ResponseHandlerImpl on each call.
 */
package modules

import app.api.ApiService
import app.handler.ResponseHandlerImpl
import app.session.SessionRepositoryImpl
import network.HttpClient

/**
 * The repositories over the backend.
 */
class DataModule {
    fun provideSipAccountSource(httpClient: HttpClient) =
        SessionRepositoryImpl(httpClient.create(ApiService::class.java), ResponseHandlerImpl())
}
