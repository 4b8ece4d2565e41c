package camera

import android.app.Application
import android.content.Context
import app.di.ComponentsHolder
import di.AppComponent
import logout.WidgetDao

object CameraSdk {
    /**
     * Throws if no component was put for this application, or if it is not an AppComponent.
     */
    fun componentOf(application: Application) = (ComponentsHolder.get(application) as AppComponent).camera
}

/**
 * The cameras feature's graph; its widget data goes with the user on logout.
 */
class CameraComponent(private val context: Context) : WidgetDao {
    override fun clear() {
        context.getSharedPreferences("camera_widgets", Context.MODE_PRIVATE).edit().clear().apply()
    }
}
