package di

import android.app.Application
import app.provider2.CommonApiHolder
import app.provider2.Component

object ComponentHolder {
    @JvmStatic
    fun provideComponent(application: Application): ComponentWrapper {

        // The null check runs outside the lock, so two callers can both enter and each build and
        // assign a component.
        if (CommonApiHolder.instance == null) {
            synchronized(CommonApiHolder::class) {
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
