package services

import android.app.Application
import android.content.Context
import app.di.ComponentsHolder
import di.AppComponent
import logout.WidgetDao

object ServicesSdk {
    /**
     * The cast throws if the held component is not an AppComponent.
     */
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).services
}

/**
 * The services feature's graph; its widget data goes with the user on logout.
 */
class ServicesComponent(private val context: Context) : WidgetDao {
    override fun clear() {
        // apply empties the in-memory preferences at once and writes the file in the background.
        context.getSharedPreferences("services_widgets", Context.MODE_PRIVATE).edit().clear().apply()
    }
}
