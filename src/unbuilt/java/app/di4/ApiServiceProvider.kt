/*
 * Creates an ApiService on each call from the application's CommonApiHolder api provider, whose
 * factory is cast to ViewModelFactory.
 */
package app.di4

import app.api.ApiService
import app.factory.ViewModelFactory
import app.provider2.CommonApiHolder
import com.calmelor.yard.MainApplication

class ApiServiceProvider(
    val app: MainApplication,
) : () -> ApiService {
    override fun invoke(): ApiService =
        (CommonApiHolder.get(app).apiProvider().factory as ViewModelFactory).create()
}
