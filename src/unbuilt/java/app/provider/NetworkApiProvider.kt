package app.provider

import androidx.activity.a0_2
import component.ApiComponent
import factories.InstanceFactory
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
		// ClassCastException. The result passes through a0_2.s before returning.
		val httpClient = provider.get().clientHolder().client as HttpClient
		a0_2.s(httpClient)
		return httpClient
	}
}
