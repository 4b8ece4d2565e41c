/*
 * Serves the account feature's dependencies by looking up app-wide holders through the Application
 * each time a method is called.
 */
package app.di

import android.app.Application
import app.account.di.AccountDependencies
import app.provider2.CommonApiHolder
import factory.ViewModelFactory
import holder.YardSessionHolder
import session.YardSession

class SessionModule(
    private val app: Application
) : AccountDependencies {

    override fun repository(): YardSession = YardSessionHolder.get(app).session()

    override fun httpClient(): ViewModelFactory {
        // Casts the shared APIs' adapter2 to ViewModelFactory, which throws ClassCastException if
        // it holds another type.
        return CommonApiHolder.get(app).apis().adapter2 as ViewModelFactory
    }
}
