package app.provider

import dagger.internal.Preconditions
import commonapi.CommonApi
import component.ApiComponent
import dagger.internal.InstanceFactory
import providers.InstanceProvider

class CommonApiProvider(
	provider: ApiComponent.CommonApiSource
) : InstanceFactory<Any?>{
	@JvmField
	val provider: InstanceProvider<CommonApi>

	init {
		this.provider = provider
	}

	override fun get(): Any {
		// The source is asked again on every get(). The service passes through Preconditions.checkNotNullFromProvides before it is
		// returned.
		val commonService = provider.get().commonService()
		Preconditions.checkNotNullFromProvides(commonService)
		return commonService
	}
}
