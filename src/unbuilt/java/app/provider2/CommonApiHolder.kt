/*
 * Builds a ProviderComponentImpl around the shared CommonApiImpl, which is created only while
 * CommonApiSingleton holds none and reused afterwards. The volatile component field is never read
 * or written here.
 */
package app.provider2

import android.app.Application
import commonapi.CommonApiImpl
import commonapi.CommonApiSingleton

object CommonApiHolder {
    @JvmField
    @Volatile
    var component: ProviderComponent? = null

    @JvmStatic
    fun createCommonApi(app: Application): ProviderComponentImpl {
        // Creates the shared common API instance on first use
        if (CommonApiSingleton.instance == null) {
            synchronized(CommonApiSingleton::class) {
                CommonApiSingleton.instance = CommonApiImpl(app)
            }
        }
        // Throws IllegalArgumentException if the instance is still null.
        val commonApi = requireNotNull(CommonApiSingleton.instance)
        return ProviderComponentImpl(commonApi)
    }
}
