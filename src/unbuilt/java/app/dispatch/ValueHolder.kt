/*
 * Wraps one untyped source whose real type depends on the constructor used, and each method casts
 * source back to the type it needs. addEntry expects a mutable list, readMap a z4_2 store and
 * logEvent an AppInfo. Calling a method on a holder whose source has another type throws
 * ClassCastException. readMap copies a two-column cursor into a string map. logEvent maps a
 * priority to one of the logger's channels and forwards up to three arguments.
 */
package app.dispatch

import com.google.android.gms.internal.measurement.z4_2

import java.lang.reflect.Field
import java.util.Collections
import java.util.HashMap

import app.measurement.AppInfo
import app.measurement.LogChannel
import app.measurement.LogLevelMap

import app.webbridge.JsCallHandler

import balance.BalanceRepository

import provider.ValueSource

import collection.ArrayMap

class ValueHolder {
    val source: Any?

    constructor(source: Any?) {
        this.source = source
    }

    constructor(source: ValueSource) {
        this.source = source
    }

    constructor(source: BalanceRepository) {
        this.source = source
    }

    // The argument is not used; the list always starts with room for 15 entries.
    constructor(capacity: Int) {
        this.source = ArrayList<Any?>(15)
    }

    constructor(field: Field) {
        this.source = field
    }

    fun addEntry(element: JsCallHandler) {
        // Only a holder built from the Int constructor, or given a mutable list through the Any
        // constructor, can accept entries.
        val list = this.source as MutableList<Any?>
        list.add(element)
    }

    fun readMap(): Any {
        val store = this.source as z4_2
        // If the query returns a null cursor, the method returns an empty map without opening
        // anything to close.
        val cursor = store.a.query(
            store.b,
            z4_2.i,
            null, null, null
        ) ?: return Collections.emptyMap<String, String>()
        try {
            val count = cursor.count
            if (count == 0) {
                return Collections.emptyMap<String, String>()
            }
            // Up to 256 rows go into an ArrayMap sized to the count. Larger results use a HashMap
            // with load factor 1.0, so 300 rows give HashMap(300, 1.0f) and fit without resizing.
            val map: MutableMap<String, String> =
                if (count <= 256) ArrayMap(count) else HashMap(count, 1.0f)
            while (cursor.moveToNext()) {
                // Column 0 is the key and column 1 the value; when a key repeats, the later row's
                // value replaces the earlier one.
                val key = cursor.getString(0)
                val value = cursor.getString(1)
                map[key] = value
            }
            return map
        } finally {
            cursor.close()
        }
    }

    fun logEvent(
        priority: Int,
        message: String,
        args: MutableList<Any?>,
        debugMode: Boolean,
        throwableParam: Boolean,
    ) {
        val codeMapX = LogLevelMap.codes
        // A priority of 0 throws NullPointerException. Otherwise the priority is a 1-based index
        // into LogLevelMap.codes, so priority 3 reads codes[2], and a value outside the table
        // throws.
        if (priority == 0) {
            throw NullPointerException()
        }
        val code = codeMapX[priority - 1]
        val appInfo = this.source as AppInfo
        val record: LogChannel
        // Code 1 picks debug and code 4 picks verbose. Codes 2 and 3 pick the error or warning
        // family, where debugMode takes precedence over throwableParam. Any other code picks info.
        if (code == 1) {
            record = appInfo.logger().debug
        } else if (code != 4) {
            if (code == 2) {
                val logger = appInfo.logger()
                record = if (debugMode) logger.errorDebug
                else if (!throwableParam) logger.error
                else logger.errorThrowable
            } else if (code == 3) {
                val logger = appInfo.logger()
                record = if (debugMode) logger.warningDebug
                else if (!throwableParam) logger.warning
                else logger.warningThrowable
            } else {
                record = appInfo.logger().info
            }
        } else {
            record = appInfo.logger().verbose
        }
        val size = args.size
        // One, two or three arguments go to the matching overload, and the two-argument overload
        // takes the message last. An empty list or more than three arguments logs only the message
        // and drops the arguments.
        if (size == 1) {
            record.logWithArg(message, args[0])
        } else if (size == 2) {
            record.logWithTwoArgs(args[0], args[1], message)
        } else if (size != 3) {
            record.log(message)
        } else {
            record.logWithThreeArgs(message, args[0], args[1], args[2])
        }
    }
}
