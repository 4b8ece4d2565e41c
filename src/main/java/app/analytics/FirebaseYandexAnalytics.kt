/*
 * Sends each event to both Firebase Analytics and Yandex Metrica, and activates Metrica with the
 * API key from the app's string resources. Both overrides cast this to DefaultEventSender to reach
 * its app, so a concrete sender must be a DefaultEventSender.
 */
package app.analytics

import android.app.Application
import android.os.Bundle
import com.domouprav.yard.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

abstract class FirebaseYandexAnalytics : EventSender {
    final override fun send(bundle: Bundle, eventName: String) {
        // The application comes from the concrete sender
        FirebaseAnalytics.getInstance((this as DefaultEventSender).app).logEvent(eventName, bundle)
        val reportBundle = HashMap<String, Any>()
        val iterator = bundle.keySet().iterator()

        while (iterator.hasNext()) {
            val key = iterator.next()
            // Each value is read with getSerializable, and a null value is stored as an empty
            // string, so the map never holds nulls.
            reportBundle.put(key, bundle.getSerializable(key) ?: "")
        }

        YandexMetrica.reportEvent(eventName, reportBundle)
    }

    final override fun activate(application: Application) {
        val config = YandexMetricaConfig.newConfigBuilder((this as DefaultEventSender).app.applicationContext.getString(R.string.app_metric_api_key))
                .build()

        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
    }
}
