package features

import android.app.Application
import app.di.ComponentsHolder
import com.calmelor.widgets.domain.worker.IntercomWidgetWorker
import di.AppComponent
import intercom.IntercomFeatureApi
import work.AppWorkerFactory

object FeatureSdk {
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).features
}

/**
 * The optional features' graph (widgets, keyless entry) and the factory of their workers.
 */
class FeaturesComponent(intercom: IntercomFeatureApi) {
    private val workerFactory = AppWorkerFactory(
        mapOf(IntercomWidgetWorker::class.java.name to { context, parameters -> IntercomWidgetWorker(context, parameters, intercom) })
    )

    fun workerFactory() = workerFactory
}
