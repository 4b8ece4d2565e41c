/*
 * Returns one value chosen by an integer kind through the ValueProvider interface. In getValue,
 * the kind picks which holder's b.get() result is cast to an expected type and which method on it
 * is called, and several results are narrowed to Int. A companion helper separately turns JSON
 * array text into a list of strings.
 */
package app.flags

import app.measurement.MeasurementLists
import app.measurement.ValueProvider
import com.google.android.gms.internal.measurement.fd_2
import com.google.android.gms.internal.measurement.gb_2
import com.google.android.gms.internal.measurement.hb_2
import com.google.android.gms.internal.measurement.ia_2
import com.google.android.gms.internal.measurement.id_2
import com.google.android.gms.internal.measurement.ja_2
import com.google.android.gms.internal.measurement.jd_2
import com.google.android.gms.internal.measurement.ka_2
import com.google.android.gms.internal.measurement.kc_2
import com.google.android.gms.internal.measurement.kd_2
import com.google.android.gms.internal.measurement.lc_2
import com.google.android.gms.internal.measurement.na_2
import com.google.android.gms.internal.measurement.tc_2
import com.google.android.gms.internal.measurement.wc_2
import com.google.android.gms.internal.measurement.xc_2
import com.google.android.gms.internal.measurement.yc_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import h8.Releasable

/**
 * kind never changes after construction, so every getValue call on one instance takes the same
 * branch.
 */
class FlagReader(val kind : Int) : ValueProvider, Releasable {

    companion object {
        @JvmStatic
        fun parseStringList(text : String) : List<String> {
            // The anonymous TypeToken subclass keeps the List<String> element type that erasure
            // would otherwise lose, so Gson can build a list of strings.
            val type = object : TypeToken<List<String>>() {}.type
            return Gson().fromJson(text, type)
        }
    }

    /**
     * Kind 1 has no branch of its own, so an instance made this way always takes the else branch.
     */
    constructor() : this(1)

    // Each branch touches MeasurementLists first so that its static state is initialised.
    override fun getValue(): Any {
        // Kinds 5 to 18 each have a branch, and any other value, including 0 or a negative, falls
        // to else.
        return when (kind) {
            // Each as cast throws ClassCastException if the holder returns a different type.
            5 -> {
                MeasurementLists.items
                (ja_2.b.get() as ia_2).e()
            }
            6 -> {
                MeasurementLists.items
                (fd_2.b.get() as id_2).f()
            }
            7 -> {
                // toInt narrows the result, so kinds 7, 10, 11 and the default return an Int.
                MeasurementLists.items
                (ja_2.b.get() as ia_2).V().toInt()
            }
            8 -> {
                MeasurementLists.items
                (ka_2.b.get() as na_2).f()
            }
            9 -> {
                MeasurementLists.items
                (ja_2.b.get() as ia_2).U()
            }
            10 -> {
                MeasurementLists.items
                (ja_2.b.get() as ia_2).p().toInt()
            }
            11 -> {
                MeasurementLists.items
                (ja_2.b.get() as ia_2).O().toInt()
            }
            12 -> {
                MeasurementLists.items
                (hb_2.b.get() as gb_2).i()
            }
            13 -> {
                MeasurementLists.items
                (ja_2.b.get() as ia_2).s()
            }
            14 -> {
                MeasurementLists.items
                (kd_2.b.get() as jd_2).f()
            }
            15 -> {
                MeasurementLists.items
                (yc_2.b.get() as xc_2).f()
            }
            16 -> {
                MeasurementLists.items
                (tc_2.b.get() as wc_2).f()
            }
            // Kinds 17 and 18 read the same holder and differ only in the method called.
            17 -> {
                MeasurementLists.items
                (lc_2.b.get() as kc_2).f()
            }
            18 -> {
                MeasurementLists.items
                (lc_2.b.get() as kc_2).h()
            }
            else -> {
                MeasurementLists.items
                (ja_2.b.get() as ia_2).S().toInt()
            }
        }
    }

    /**
     * Nothing is held, so release is empty and getValue still works after it.
     */
    override fun release() {

    }
}
