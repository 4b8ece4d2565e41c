package di

import android.app.Application
import app.provider2.CommonApiHolder
import app.provider2.Component

object ComponentHolder {
    @JvmStatic
    fun provideComponent(application: Application): ComponentWrapper {

        // The null check runs outside the lock and again inside it, so of two callers that both
        // enter only the first builds and assigns a component.
        if (CommonApiHolder.instance == null) {
            synchronized(CommonApiHolder::class) {
                if (CommonApiHolder.instance != null) return@synchronized
                val commonApi = CommonApiHolder.createCommonApi(application)
                CommonApiHolder.instance = Component(
                    commonApi,
                    application,
                )
            }
        }
        // Throws only if the instance is still null after the creation step.
        val component = CommonApiHolder.instance
            ?: throw IllegalArgumentException("Required value was null.")
        return ComponentWrapper(component)
    }

    @JvmField
    @Volatile
    var component: ComponentImpl? = null
}
