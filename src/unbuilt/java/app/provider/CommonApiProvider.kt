package app.provider

import androidx.activity.a0_2
import commonapi.CommonApi
import component.ApiComponent
import factories.InstanceFactory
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
		// The source is asked again on every get(). The service passes through a0_2.s before it is
		// returned.
		val commonService = provider.get().commonService()
		a0_2.s(commonService)
		return commonService
	}
}
