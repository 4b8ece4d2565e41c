/*
 * Gathers unrelated helpers in one class: interface callbacks that build typefaces, report the
 * clock or throw on unresolved descriptors, and companion utilities for argument checks, rectangle
 * and matrix conversion, comma-separated placeholder lists and composer-remembered state. Both
 * typeface callbacks delegate to the companion's createTypeface, so requests with and without a
 * family name follow the same weight and style rules. dispatchIntentCallbacks is the one path that
 * touches shared state: it reads bundles out of an Intent, then calls notifier sets and updates
 * per-region holders reached through wx.e_2.c(context). The class declares no fields, so the three
 * companion instances are interchangeable.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.SystemClock
import androidx.lifecycle.i0_2
import com.google.android.gms.internal.measurement.l0_2
import java.util.Collections
import java.util.Locale

class SharedHelpers : ac.b_2, jg.m0_2, rp.q_2, p2.e0_2, uf.d_2 {

    /**
     * Delegates to createTypeface, passing fontFamily.b as the name argument.
     */
    override fun a(fontFamily: p2.z_2, fontWeight: p2.y_2, fontStyle: Int): Typeface {
        return createTypeface(fontFamily.b, fontWeight, fontStyle)
    }

    /**
     * Always throws; the message embeds the descriptor's string form.
     */
    override fun b(descriptor: io.b_2) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    // Current time in microseconds
    override fun c(): Long {
        // Scales the millisecond clock by 1000, so the last three digits are always zero and the
        // resolution stays at one millisecond.
        return System.currentTimeMillis() * 1000L
    }

    /**
     * Same path as a but with a null name, so createTypeface builds on Typeface.DEFAULT unless the
     * plain-default shortcut applies.
     */
    override fun d(fontWeight: p2.y_2, fontStyle: Int): Typeface {
        return createTypeface(null, fontWeight, fontStyle)
    }

    /**
     * Always throws; the unresolved names print in ArrayList's bracketed form, e.g. [x, y].
     */
    override fun e(descriptor: lo.b_2, unresolvedClasses: ArrayList<String>) {
        throw IllegalStateException(
            "Incomplete hierarchy for class " + descriptor.getName() + ", unresolved classes " + unresolvedClasses
        )
    }

    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    companion object {

        @JvmField
        val INSTANCE = SharedHelpers()

        @JvmField
        val SECOND_INSTANCE = SharedHelpers()

        @JvmField
        val THIRD_INSTANCE = SharedHelpers()

        @JvmField
        val NO_OWNER = yb.b_2(6, "NO_OWNER")

        /**
         * Shared zero-length array that compactArray returns for null or empty input, so callers
         * may receive this same instance many times.
         */
        @JvmField
        val EMPTY_DESCRIPTOR_ARRAY: Array<sq.e_2> = emptyArray()

        @JvmStatic
        fun throwUnsupported() {
            // Always throws, with no message.
            throw UnsupportedOperationException()
        }

        @JvmStatic
        fun createDensity(context: Context): w2.e_2 {
            val fontScale = context.resources.configuration.fontScale
            // Picks the font-size converter: when the flag read from w2.j_2.a is true, w2.n_2 is
            // built directly from the font scale; otherwise x2.b_2.a is tried first and w2.n_2
            // covers a null result.
            val converter: x2.a_2 = if (w2.j_2.a.value as Boolean) {
                w2.n_2(fontScale)
            } else {
                x2.b_2.a(fontScale) ?: w2.n_2(fontScale)
            }
            // Screen density comes from displayMetrics, while fontScale is passed alongside the
            // converter chosen above.
            return w2.e_2(context.resources.displayMetrics.density, fontScale, converter)
        }

        @JvmStatic
        fun createDefault(): pq.d_2 {
            return pq.d_2(false)
        }

        @JvmStatic
        fun rectOf(offset: Long, size: Long): p1.d_2 {
            // offset and size are packed longs unpacked by p1.c_2 and p1.f_2; e.g. if offset
            // yields 10 and 20 and size yields c = 30 and b = 40, the result is (10, 20, 40, 60).
            val left = p1.c_2.b(offset)
            val top = p1.c_2.c(offset)
            val right = p1.c_2.b(offset) + p1.f_2.c(size)
            val bottom = p1.c_2.c(offset) + p1.f_2.b(size)
            return p1.d_2(left, top, right, bottom)
        }

        // Appends "?" placeholders separated by commas
        @JvmStatic
        fun appendPlaceholders(count: Int, builder: StringBuilder) {
            // The comma is written after every index except the last, so count 3 gives "?,?,?",
            // while 0 or a negative count appends nothing.
            for (index in 0 until count) {
                builder.append("?")
                if (index < count - 1) {
                    builder.append(",")
                }
            }
        }

        @JvmStatic
        fun sq.e_2.cachedSerialNames(): Set<String> {
            // uq.k_2 instances supply their own set through b(), skipping the loop.
            if (this is uq.k_2) {
                return this.b()
            }
            // Otherwise collects f(i) for every index below e() into a HashSet presized to e();
            // repeated names collapse into one entry.
            val result = HashSet<String>(e())
            val count = e()
            for (i in 0 until count) {
                result.add(f(i))
            }
            return result
        }

        @JvmStatic
        fun checkArgument(message: String?, condition: Boolean) {
            // message.toString() turns a null message into the text "null" rather than leaving the
            // exception without a message.
            if (!condition) {
                throw IllegalArgumentException(message.toString())
            }
        }

        @JvmStatic
        fun checkArgument(condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkArgumentInRange(value: Int, upper: Int, valueName: String?) {
            // The range is inclusive at both ends, [0, upper]; e.g. with upper 5, values 0 to 5
            // pass, -1 fails as too low and 6 as too high, and Locale.US fixes the number
            // formatting whatever the device locale.
            val lower = 0
            if (value < 0) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", valueName, lower, upper)
                )
            }
            if (value > upper) {
                throw IllegalArgumentException(
                    String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", valueName, lower, upper)
                )
            }
        }

        @JvmStatic
        fun checkArgumentNonnegative(value: Int) {
            // Zero passes; only negative values throw.
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkReferenceNotNull(reference: Any?, message: String?) {
            // As in checkArgument, a null message becomes the text "null".
            if (reference == null) {
                throw NullPointerException(message.toString())
            }
        }

        @JvmStatic
        fun checkState(message: String?, condition: Boolean) {
            // Unlike checkArgument, the message is passed through as is, so a null message stays
            // null.
            if (!condition) {
                throw IllegalStateException(message)
            }
        }

        // Returns the shared empty array for null or empty lists
        @JvmStatic
        fun compactArray(list: List<sq.e_2>?): Array<sq.e_2> {
            val nonEmpty = if (list.isNullOrEmpty()) null else list
            // A non-empty list is copied into a new array on every call.
            return nonEmpty?.toTypedArray() ?: EMPTY_DESCRIPTOR_ARRAY
        }

        // Unpacks ranging and monitoring data from the intent and forwards them to the registered notifiers
        @JvmStatic
        fun dispatchIntentCallbacks(context: Context, intent: Intent?) {
            // rangingData stays null unless the extras carry a rangingData bundle, while
            // monitoringData is assigned on every branch.
            var rangingData: l0_2? = null
            val monitoringData: zx.d_2?
            if (intent != null && intent.extras != null) {
                if (intent.extras!!.getBundle("monitoringData") != null) {
                    val bundle = intent.extras!!.getBundle("monitoringData")!!
                    // The class loader is set before any read so that getSerializable can resolve
                    // the wx.k_2 region class; the ranging bundle below does the same.
                    bundle.classLoader = wx.k_2::class.java.classLoader
                    // Each key is deserialized only when it holds a value; otherwise null is
                    // stored in the data object.
                    val region = if (bundle.get("region") != null) bundle.getSerializable("region") as wx.k_2 else null
                    val inside = bundle.getBoolean("inside")
                    monitoringData = zx.d_2(inside, region)
                } else {
                    monitoringData = null
                }
                if (intent.extras!!.getBundle("rangingData") != null) {
                    val bundle = intent.extras!!.getBundle("rangingData")!!
                    bundle.classLoader = wx.k_2::class.java.classLoader
                    val beacons =
                        if (bundle.get("beacons") != null) bundle.getSerializable("beacons") as Collection<*> else null
                    val region = if (bundle.get("region") != null) bundle.getSerializable("region") as wx.k_2 else null
                    rangingData = l0_2(beacons, region)
                }
            } else {
                monitoringData = null
            }
            // When one intent carries both kinds of data, the ranging data is delivered before the
            // monitoring data.
            if (rangingData != null) {
                yx.b_2.a("b", "got ranging data")
                val beacons = rangingData.b as Collection<*>?
                if (beacons == null) {
                    // A null beacon collection is only logged; notifiers are still called and the
                    // null is still posted to the region holder.
                    yx.b_2.f("b", "Ranging data has a null beacons collection")
                }
                // The notifier set is wrapped read-only before iterating, and each notifier's a()
                // is called.
                val rangeNotifiers: Set<wx.j_2>? = Collections.unmodifiableSet(wx.e_2.c(context).d)
                if (rangeNotifiers != null) {
                    for (notifier in rangeNotifiers) {
                        notifier.a()
                    }
                } else {
                    yx.b_2.a("b", "but ranging notifier is null, so we're dropping it.")
                }
                wx.e_2.c(context)
                val beaconManager = wx.e_2.c(context)
                val region = rangingData.a as wx.k_2?
                if (beaconManager.o.get(region) != null) {
                    val regionData = wx.e_2.c(context).o
                    var liveData = regionData.get(region)
                    if (liveData == null) {
                        liveData = wx.l_2()
                        regionData.put(region, liveData)
                    }
                    (liveData.e.value as i0_2<Any?>).i(beacons)
                }
            }
            if (monitoringData != null) {
                yx.b_2.a("b", "got monitoring data")
                val monitorNotifiers: Set<wx.i_2>? = Collections.unmodifiableSet(wx.e_2.c(context).e)
                // The boolean becomes 1 or 0, and that int is both the branch selector below and
                // the value posted to the region holder.
                val inside = if (monitoringData.a) 1 else 0
                val region = monitoringData.b
                if (monitorNotifiers != null) {
                    for (notifier in monitorNotifiers) {
                        yx.b_2.a("b", "Calling monitoring notifier: %s", notifier)
                        notifier.a()
                        // For each notifier, the region's state record is fetched, or created
                        // through monitoringStatus.a with a new zx.a_2.
                        val monitoringStatus = zx.e_2.b(context)
                        val regionState = (monitoringStatus.c().get(region) as zx.h_2?)
                            ?: monitoringStatus.a(region, zx.a_2())
                        // Outside (0) sets regionState.a to false and b to 0; inside (1) sets b to
                        // SystemClock.elapsedRealtime() and a to true, and then c() or b() is
                        // called on the notifier.
                        if (inside == 0) {
                            regionState.a = false
                            regionState.b = 0L
                        }
                        if (inside == 1) {
                            regionState.b = SystemClock.elapsedRealtime()
                            if (!regionState.a) {
                                regionState.a = true
                            }
                        }
                        if (inside != 0) {
                            notifier.c()
                        } else {
                            notifier.b()
                        }
                    }
                }
                // The inside value reaches an existing region holder even when no monitor
                // notifiers are registered, because this check sits outside the notifier loop.
                if (wx.e_2.c(context).o.get(region) != null) {
                    val regionData = wx.e_2.c(context).o
                    var liveData = regionData.get(region)
                    if (liveData == null) {
                        liveData = wx.l_2()
                        regionData.put(region, liveData)
                    }
                    (liveData.d.value as i0_2<Any?>).i(inside)
                }
            }
        }

        @JvmStatic
        fun createTypeface(familyName: String?, fontWeight: p2.y_2, fontStyle: Int): Typeface {
            // Only style 0 with weight p2.y_2.e and a null or empty name returns the shared
            // Typeface.DEFAULT directly.
            if (fontStyle == 0 && fontWeight == p2.y_2.e && familyName.isNullOrEmpty()) {
                return Typeface.DEFAULT
            }
            // Builds a base face from the name, or from DEFAULT when the name is null, then
            // applies fontWeight.a as the weight and treats style 1 as italic.
            return Typeface.create(
                if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, 0),
                fontWeight.a,
                fontStyle == 1
            )
        }

        @JvmStatic
        fun derivedStateObservers(): b1.d_2<z0.f0_2> {
            // Lazily creates an empty b1.d_2 backed by a zero-length array, stores it through
            // threadLocal.b, and on later calls returns the stored one from a().
            val threadLocal: z0.x2_2<b1.d_2<z0.f0_2>> = z0.s2_2.b
            var observers = threadLocal.a()
            if (observers == null) {
                observers = b1.d_2<z0.f0_2>(arrayOfNulls<z0.f0_2>(0))
                threadLocal.b(observers)
            }
            return observers
        }

        @JvmStatic
        fun minDimension(bounds: IntArray): Int {
            // Takes the smaller of the two index differences; e.g. [0, 0, 100, 40] gives min(100,
            // 40) = 40, and the array needs at least four elements.
            return Math.min(bounds[2] - bounds[0], bounds[3] - bounds[1])
        }

        @JvmStatic
        fun createMutableState(value: Any?): z0.j1_2<Any?> {
            val policy = z0.e3_2.a
            return z0.j1_2(value, policy)
        }

        @JvmStatic
        fun rememberUpdatedState(value: Any?, composer: z0.j_2): z0.d1_2<Any?> {
            // Each c() call here is matched by one u() call below, so the calls to c and u stay
            // paired on every path.
            composer.c(-1058319986)
            composer.c(-492369756)
            var remembered = composer.d()
            // A slot equal to z0.j_2.a_2.a has nothing stored yet, so a state is created and saved
            // with s(); later passes reuse it.
            if (remembered === z0.j_2.a_2.a) {
                remembered = createMutableState(value)
                composer.s(remembered)
            }
            composer.u()
            val state = remembered as z0.d1_2<Any?>
            // The value is written on every call, so the same state object always holds the latest
            // argument.
            state.value = value
            composer.u()
            return state
        }

        // Expands the 3x3 android matrix into a column-major 4x4 matrix in the same array
        @JvmStatic
        fun copyAffineValues(matrix: Matrix, values: FloatArray) {
            // values must hold at least 16 floats; getValues fills the first 9 in row-major order.
            matrix.getValues(values)
            // All nine entries are copied to locals first because the writes below overwrite the
            // same slots.
            val scaleX = values[0]
            val skewX = values[1]
            val translateX = values[2]
            val skewY = values[3]
            val scaleY = values[4]
            val translateY = values[5]
            val persp0 = values[6]
            val persp1 = values[7]
            val persp2 = values[8]
            values[0] = scaleX
            values[1] = skewY
            // The third row and column become identity (values[10] = 1), translation moves to
            // indices 12 and 13, and the perspective terms move to 3, 7 and 15.
            values[2] = 0.0f
            values[3] = persp0
            values[4] = skewX
            values[5] = scaleY
            values[6] = 0.0f
            values[7] = persp1
            values[8] = 0.0f
            values[9] = 0.0f
            values[10] = 1.0f
            values[11] = 0.0f
            values[12] = translateX
            values[13] = translateY
            values[14] = 0.0f
            values[15] = persp2
        }

        @JvmStatic
        fun addScaledDelta(base: Long, time: Long, reference: Long, roundingMode: Int): Long {
            // The difference time - reference goes to kb.h0_2.T together with 1000000L and the
            // rounding mode; a negative difference, when time is earlier than reference, is passed
            // on as it is.
            return base + kb.h0_2.T(time - reference, 1000000L, roundingMode)
        }
    }
}
