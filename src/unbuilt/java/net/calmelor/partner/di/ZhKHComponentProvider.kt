/*
 * Holds one shared Dagger component: initAndGet builds it, get and getComponent return it and
 * throw while it is null, and reset clears it.
 */
package net.calmelor.partner.di

import android.app.Application
import net.calmelor.partner.api.config.PartnerLibConfiguration
import net.calmelor.partner.config.ZhKHAnalytics

object ZhKHComponentProvider {

    /**
     * Volatile so that threads which skip the lock still see a component written inside it.
     */
    @Volatile
    private var component: ZhKHComponent? = null

    fun get(): ZhKHFeatureApi {
        return getComponent()
    }

    internal fun getComponent(): ZhKHComponent {
        return requireNotNull(component)
    }

    fun initAndGet(
        application: Application,
        configuration: PartnerLibConfiguration,
        analytics: ZhKHAnalytics
    ): ZhKHFeatureApi {
        if (component == null) {
            synchronized(ZhKHComponentProvider::class.java) {
                // Checked again under the lock so that two racing callers never build two
                // components.
                if (component == null) {
                    reset()
                    component = DaggerZhKHComponent
                        .builder()
                        .configuration(configuration)
                        .application(application)
                        .analytics(analytics)
                        .build()
                }
            }

        }

        // Once a component exists, the arguments of later calls are ignored.
        return get()
    }

    fun reset() {
        component = null
    }
}
