package widgetcommon

import android.content.Context
import android.content.Intent
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import androidx.glance.GlanceModifier
import androidx.glance.background
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import com.calmelor.yard.root.RootActivity
import com.domouprav.yard.R
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.first
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * The app's launcher screen, which routes a widget's configure intent to the widget's settings.
 */
fun settingsActivityIntent(context: Context) =
    Intent(context, RootActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

fun GlanceModifier.widgetBackground() = background(R.color.widget_background)

/**
 * Keeps a widget's state as JSON in its DataStore file.
 */
class JsonSerializer<T>(private val serializer: KSerializer<T>, override val defaultValue: T) : Serializer<T> {
    // Only a SerializationException becomes a CorruptionException, which DataStore can hand to its
    // corruption handler; I/O errors pass through.
    override suspend fun readFrom(input: InputStream): T = try {
        // The whole file is read into memory and decoded as UTF-8.
        Json.decodeFromString(serializer, input.readBytes().decodeToString())
    } catch (e: SerializationException) {
        throw CorruptionException("widget state", e)
    }

    // Encodes as UTF-8, matching the decode in readFrom.
    override suspend fun writeTo(t: T, output: OutputStream) = output.write(Json.encodeToString(serializer, t).encodeToByteArray())
}

/**
 * Waits for the work to end; true when it succeeded.
 */
suspend fun LiveData<WorkInfo>.succeeded(): Boolean = asFlow().first { it?.state?.isFinished == true }.state == WorkInfo.State.SUCCEEDED
