/*
 * One object implements several single-method interfaces, and kind picks the branch in create and
 * fromBundle and supplies the repeat mode in invoke. The methods do not depend on each other. They
 * read a long from a cursor, create a settings fragment or a root activity intent, restore a media
 * request or a score rating from a bundle, parse a thread entry from JSON, and apply a piecewise
 * transfer curve.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import color.TransferFunction
import com.google.firebase.messaging.m_2
import com.calmelor.yard.root.RootActivity
import common.Executors
import events.ListenerGroup
import json.JsonElementParser
import media.MediaEntry
import media.PlayerState
import media.RatingBase
import media.Restorable
import media.ScoreRating
import reports.ReportJson
import reports.ThreadEntry
import resources.ResourceHolder
import routing.ScreenCreator
import settings.SettingsFragment
import storage.EventStore
import tasks.Task
import tasks.TaskMapper
import text.StringUtils

// One callback type for several interfaces; kind selects the behaviour where it differs.
class RouteAdapter(
    val kind: Int,
) : ScreenCreator,
    ResourceHolder.Handle,
    TransferFunction,
    EventStore.Query,
    Restorable.Factory,
    ListenerGroup.Event,
    ReportJson.ElementReader,
    TaskMapper {

    /**
     * Reads column 0 of the next cursor row as a long, or returns 0 when no further row exists.
     */
    override fun apply(input: Any): Any {
        val cursor = input as Cursor
        val format = EventStore.DEFAULT_FORMAT
        return if (cursor.moveToNext()) cursor.getLong(0) else 0L
    }

    /**
     * Kind 0 yields the settings fragment. Every other kind builds an intent that clears the task
     * and starts RootActivity in a new one, which needs input to be a Context.
     */
    override fun create(input: Any): Any {
        return when (kind) {
            0 -> SettingsFragment.newInstance()
            else -> Intent(input as Context, RootActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }

    override fun fromBundle(bundle: Bundle): Restorable {
        return when (kind) {
            3 -> {
                val builder = MediaEntry.Request.Builder()
                builder.uri = bundle.getParcelable<Uri>(MediaEntry.Request.KEY_URI)
                builder.query = bundle.getString(MediaEntry.Request.KEY_QUERY)
                builder.extras = bundle.getBundle(MediaEntry.Request.KEY_EXTRAS)
                MediaEntry.Request(builder)
            }
            else -> {
                val valueKey = ScoreRating.KEY_VALUE
                val ratingType = bundle.getInt(RatingBase.KEY_TYPE, -1)
                // Only a bundle whose type is 1 passes. A missing type defaults to -1 and fails
                // the check.
                Executors.checkArgument(ratingType == 1)
                val value = bundle.getFloat(ScoreRating.KEY_VALUE, -1f)
                // A stored value of -1, or no stored value at all, gives a ScoreRating built
                // without a value.
                if (value == -1f) ScoreRating() else ScoreRating(value)
            }
        }
    }

    /**
     * The kind value is passed straight through as the repeat mode.
     */
    override fun invoke(listener: Any) {
        val repeatMode = kind
        (listener as PlayerState.Listener).onRepeatModeChanged(repeatMode)
    }

    override fun release() {
    }

    /**
     * Reads one JSON object field by field and skips unknown names. After the object closes, every
     * required field that never appeared is reported together in one error.
     */
    override fun parse(reader: JsonReader): Any {
        val jsonAdapter = ReportJson.ENCODER
        reader.beginObject()
        var str: String? = null
        var num: Int? = null
        var frames: List<Any>? = null
        while (reader.hasNext()) {
            val name = reader.nextName()
            when (name) {
                "name" -> str = reader.nextString() ?: throw NullPointerException("Null name")
                "importance" -> num = reader.nextInt()
                "frames" -> frames = ReportJson.parseArray(reader, JsonElementParser(12)) ?: throw NullPointerException("Null frames")
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        // Missing names collect with leading spaces. For example, a missing importance and missing
        // frames give " importance frames".
        var missing = if (str == null) " name" else ""
        if (num == null) missing += " importance"
        if (frames == null) missing = StringUtils.concat(missing, " frames")
        if (missing.isEmpty()) return ThreadEntry(str!!, num!!, frames!!)
        throw IllegalStateException("Missing required properties:$missing")
    }

    // Piecewise curve applied to the magnitude; the sign of the input is restored at the end.
    override fun transform(value: Double): Double {
        var magnitude = if (value < 0.0) -value else value
        val divisor: Double
        // Example: an input of -0.001 lies below this threshold, so the result is -0.001 /
        // 0.07739938080495357, about -0.0129.
        if (magnitude >= 0.0031308049535603718) {
            magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
            divisor = 0.9478672985781991
        } else {
            divisor = 0.07739938080495357
        }
        return Math.copySign(magnitude / divisor, value)
    }

    /**
     * Returns -1 for any task.
     */
    override fun then(task: Task): Any {
        val i = m_2.c
        return -1
    }
}
