package app.provider

import dagger.internal.Preconditions
import component.ApiComponent
import dagger.internal.InstanceFactory
import http.HttpClient
import app.provider2.NetworkApi
import providers.InstanceProvider

class NetworkApiProvider(
	provider: ApiComponent.NetworkApiSource
) : InstanceFactory<HttpClient>{
	@JvmField
	val provider: InstanceProvider<NetworkApi>

	init {
		this.provider = provider
	}

	override fun get(): HttpClient {
		// The holder's client is cast, so a client of another type fails here with
		// ClassCastException. The result passes through Preconditions.checkNotNullFromProvides before returning.
		val httpClient = provider.get().clientHolder().client as HttpClient
		Preconditions.checkNotNullFromProvides(httpClient)
		return httpClient
	}
}
