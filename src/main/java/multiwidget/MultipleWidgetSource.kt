/*
 * Gives Glance the storage for a multiple-intercom widget's state: a DataStore over a JSON
 * serializer, in a file named from the widget's key, with an empty intercom list as its starting
 * state.
 */
package multiwidget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import androidx.glance.state.GlanceStateDefinition
import intercom.widget.multiple.MultipleIntercomWidgetState
import widgetcommon.JsonSerializer

/**
 * The intercoms chosen for each multiple-intercom widget, one file per widget; none until it is
 * set up.
 */
object MultipleWidgetSource : GlanceStateDefinition<MultipleIntercomWidgetState> {
    /**
     * Handed to JsonSerializer as its empty state.
     */
    val empty = MultipleIntercomWidgetState(emptyList())

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<MultipleIntercomWidgetState> =
        DataStoreFactory.create(JsonSerializer(MultipleIntercomWidgetState.serializer(), empty)) { getLocation(context, fileKey) }

    /**
     * The key is appended to a fixed prefix, so each widget key gets its own file; getDataStore
     * reads and writes through this same location.
     */
    override fun getLocation(context: Context, fileKey: String) = context.dataStoreFile("multiple_intercom_widget_$fileKey")
}
