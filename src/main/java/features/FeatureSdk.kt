/*
 * Supplies the optional features' workers. FeatureSdk reaches the features graph through the
 * AppComponent registered for the application. FeaturesComponent keeps one AppWorkerFactory that
 * maps each worker's class name to a builder.
 */
package features

import android.app.Application
import app.di.ComponentsHolder
import beacons.BeaconInfoGetter
import com.calmelor.widgets.domain.worker.IntercomWidgetWorker
import di.AppComponent
import intercom.IntercomFeatureApi
import net.calmelor.feature.keyless_entry.workers.KeylessEntryWorker
import work.AppWorkerFactory

object FeatureSdk {
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).features
}

/**
 * The optional features' graph (widgets, keyless entry) and the factory of their workers.
 */
class FeaturesComponent(intercom: IntercomFeatureApi, beaconInfoGetter: BeaconInfoGetter) {
    /**
     * Both builders capture the same intercom API, so the widget and keyless-entry workers share
     * one intercom graph; keyless entry also gets the beacon lookup.
     */
    private val workerFactory = AppWorkerFactory(
        mapOf(
            IntercomWidgetWorker::class.java.name to { context, parameters -> IntercomWidgetWorker(context, parameters, intercom) },
            KeylessEntryWorker::class.java.name to { context, parameters -> KeylessEntryWorker(context, parameters, intercom, beaconInfoGetter) },
        )
    )

    fun workerFactory() = workerFactory
}
