package intercomwidget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import model.IntercomItem
import widgetcommon.JsonSerializer

/**
 * The single-intercom widget's intercom, one file per widget; an empty entrance id means not set
 * up yet.
 */
object SingleWidgetSource : GlanceStateDefinition<IntercomItem> {
    /**
     * The serializer is given this as its fallback value. Its blank entrance id is how a widget
     * that is not yet set up is told apart.
     */
    val empty = IntercomItem("", "", "", IntercomStatus.Locked)

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<IntercomItem> =
        DataStoreFactory.create(JsonSerializer(IntercomItem.serializer(), empty)) { getLocation(context, fileKey) }

    /**
     * The widget's file key is part of the file name, so every widget keeps its own file.
     * getDataStore opens this same location.
     */
    override fun getLocation(context: Context, fileKey: String) = context.dataStoreFile("single_intercom_widget_$fileKey")
}
