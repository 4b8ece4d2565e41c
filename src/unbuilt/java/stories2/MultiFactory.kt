/*
 * Implements several unrelated callback interfaces in one class; the Int kind fixed at
 * construction selects which branch runs inside g, b, c and apply, while a and i ignore it. g
 * rebuilds builder-backed objects from Bundle entries, b creates fragments, c reads JSON objects,
 * apply serializes events to bytes, and i applies a piecewise power curve to a number. The class
 * holds no state besides kind. A caller must construct it with the kind that matches the method it
 * invokes, since every method falls to its else branch for kinds it does not list.
 */
package stories2

import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import androidx.fragment.app.Fragment
import androidx.fragment.app.w_2
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.y_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.abs
import links.NavigationUrl
import pages.PageFragment
import app.ui.click.MainFragment
import web.WebFragment

/** Shared implementation of several callbacks; [kind] selects the behaviour. */
class MultiFactory(@JvmField val kind: Int) :
    v8.c_2<w_2, Fragment>,
    o.a_2<Any?, Any?>,
    w0.e_2<Any?, Any?>,
    r1.h_2,
    l9.i_2.a_2<l9.i_2>,
    ye.f_2,
    hf.a_2.a_3<Any?>,
    x8.g_2<Any?, Any?> {

    /**
     * Returns the registrar's own component list unchanged; kind plays no part here.
     */
    override fun a(componentRegistrar: ComponentRegistrar): List<Component<*>> =
        componentRegistrar.components

    /**
     * Each branch reads a fixed set of keys into a fresh builder and builds from it; kinds 5, 6
     * and 8 have their own layouts and every other kind yields an xa.c_2.
     */
    override fun g(bundle: Bundle): l9.i_2 {
        when (kind) {
            5 -> {
                val builder = l9.o0_2.a_2()
                if (bundle != null) {
                    // Setting the class loader before any getParcelable call lets the bundle
                    // unmarshal the app's own Parcelable classes read further down.
                    val classLoader = kb.a_2::class.java.classLoader
                    bundle.classLoader = classLoader
                }
                // Each missing key falls back to a field of this default object, so an empty
                // bundle yields those defaults, except for the fields read without one.
                val defaults = l9.o0_2.I
                builder.a = bundle.getString(l9.o0_2.J) ?: defaults.a
                builder.b = bundle.getString(l9.o0_2.K) ?: defaults.b
                builder.c = bundle.getString(l9.o0_2.L) ?: defaults.c
                builder.d = bundle.getInt(l9.o0_2.M, defaults.d)
                builder.e = bundle.getInt(l9.o0_2.N, defaults.e)
                builder.f = bundle.getInt(l9.o0_2.O, defaults.f)
                builder.g = bundle.getInt(l9.o0_2.P, defaults.g)
                builder.h = bundle.getString(l9.o0_2.Q) ?: defaults.i
                builder.i = bundle.getParcelable<da.a_2>(l9.o0_2.R) ?: defaults.j
                builder.j = bundle.getString(l9.o0_2.S) ?: defaults.k
                builder.k = bundle.getString(l9.o0_2.T) ?: defaults.l
                builder.l = bundle.getInt(l9.o0_2.U, defaults.m)
                val byteArrays = ArrayList<ByteArray>()
                var index = 0
                // Byte arrays are stored under numbered keys until the first missing one.
                while (true) {
                    // Keys come from l9.o0_2.e(index). With arrays stored for indexes 0 and 1 and
                    // none for 2, the loop collects two arrays in order and then finishes the
                    // build; a missing index 0 gives an empty list.
                    val byteArray = bundle.getByteArray(l9.o0_2.e(index))
                    if (byteArray == null) {
                        builder.m = byteArrays
                        // This value and the byte array read a few steps later have no default and
                        // stay null when their keys are absent.
                        builder.n = bundle.getParcelable<p9.d_2>(l9.o0_2.W)
                        builder.o = bundle.getLong(l9.o0_2.X, defaults.p)
                        builder.p = bundle.getInt(l9.o0_2.Y, defaults.q)
                        builder.q = bundle.getInt(l9.o0_2.Z, defaults.r)
                        builder.r = bundle.getFloat(l9.o0_2.a0, defaults.s)
                        builder.s = bundle.getInt(l9.o0_2.b0, defaults.t)
                        builder.t = bundle.getFloat(l9.o0_2.c0, defaults.u)
                        builder.u = bundle.getByteArray(l9.o0_2.d0)
                        builder.v = bundle.getInt(l9.o0_2.e0, defaults.w)
                        // The nested bundle is decoded only when present; otherwise w keeps
                        // whatever the new builder held.
                        val nestedBundle = bundle.getBundle(l9.o0_2.H0)
                        if (nestedBundle != null) {
                            builder.w = lb.b_2.j.g(nestedBundle) as lb.b_2
                        }
                        builder.x = bundle.getInt(l9.o0_2.I0, defaults.y)
                        builder.y = bundle.getInt(l9.o0_2.J0, defaults.z)
                        builder.z = bundle.getInt(l9.o0_2.K0, defaults.A)
                        builder.A = bundle.getInt(l9.o0_2.L0, defaults.B)
                        builder.B = bundle.getInt(l9.o0_2.M0, defaults.C)
                        builder.C = bundle.getInt(l9.o0_2.N0, defaults.D)
                        builder.D = bundle.getInt(l9.o0_2.P0, defaults.E)
                        builder.E = bundle.getInt(l9.o0_2.Q0, defaults.F)
                        builder.F = bundle.getInt(l9.o0_2.O0, defaults.G)
                        return l9.o0_2(builder)
                    }
                    byteArrays.add(byteArray)
                    index++
                }
            }
            // Text fields are read without defaults, so an absent key leaves null in the builder.
            6 -> {
                val builder = l9.u0_2.a_2()
                builder.a = bundle.getCharSequence(l9.u0_2.J)
                builder.b = bundle.getCharSequence(l9.u0_2.K)
                builder.c = bundle.getCharSequence(l9.u0_2.L)
                builder.d = bundle.getCharSequence(l9.u0_2.M)
                builder.e = bundle.getCharSequence(l9.u0_2.N)
                builder.f = bundle.getCharSequence(l9.u0_2.O)
                builder.g = bundle.getCharSequence(l9.u0_2.P)
                val byteArray = bundle.getByteArray(l9.u0_2.S)
                val integerKey = l9.u0_2.N0
                // containsKey separates an absent entry, which gives null, from a stored 0, which
                // getInt alone could not tell apart.
                val integer = if (bundle.containsKey(integerKey)) bundle.getInt(integerKey) else null
                // The copy keeps later changes to the bundle's array out of the built object.
                builder.j = byteArray?.clone()
                builder.k = integer
                builder.l = bundle.getParcelable<Uri>(l9.u0_2.T)
                builder.x = bundle.getCharSequence(l9.u0_2.e0)
                builder.y = bundle.getCharSequence(l9.u0_2.H0)
                builder.z = bundle.getCharSequence(l9.u0_2.I0)
                builder.C = bundle.getCharSequence(l9.u0_2.L0)
                builder.D = bundle.getCharSequence(l9.u0_2.M0)
                builder.E = bundle.getCharSequence(l9.u0_2.O0)
                builder.G = bundle.getBundle(l9.u0_2.R0)
                // Optional values are assigned only when their key exists, so absent ones keep the
                // builder's initial values instead of getInt's 0 or getBoolean's false.
                if (bundle.containsKey(l9.u0_2.Q)) {
                    val nestedBundle = bundle.getBundle(l9.u0_2.Q)
                    if (nestedBundle != null) {
                        builder.h = l9.o1_2.b.g(nestedBundle) as l9.o1_2
                    }
                }
                if (bundle.containsKey(l9.u0_2.R)) {
                    val nestedBundle = bundle.getBundle(l9.u0_2.R)
                    if (nestedBundle != null) {
                        builder.i = l9.o1_2.b.g(nestedBundle) as l9.o1_2
                    }
                }
                if (bundle.containsKey(l9.u0_2.U)) {
                    builder.m = bundle.getInt(l9.u0_2.U)
                }
                if (bundle.containsKey(l9.u0_2.V)) {
                    builder.n = bundle.getInt(l9.u0_2.V)
                }
                if (bundle.containsKey(l9.u0_2.W)) {
                    builder.o = bundle.getInt(l9.u0_2.W)
                }
                if (bundle.containsKey(l9.u0_2.Q0)) {
                    builder.p = bundle.getBoolean(l9.u0_2.Q0)
                }
                if (bundle.containsKey(l9.u0_2.X)) {
                    builder.q = bundle.getBoolean(l9.u0_2.X)
                }
                if (bundle.containsKey(l9.u0_2.Y)) {
                    builder.r = bundle.getInt(l9.u0_2.Y)
                }
                if (bundle.containsKey(l9.u0_2.Z)) {
                    builder.s = bundle.getInt(l9.u0_2.Z)
                }
                if (bundle.containsKey(l9.u0_2.a0)) {
                    builder.t = bundle.getInt(l9.u0_2.a0)
                }
                if (bundle.containsKey(l9.u0_2.b0)) {
                    builder.u = bundle.getInt(l9.u0_2.b0)
                }
                if (bundle.containsKey(l9.u0_2.c0)) {
                    builder.v = bundle.getInt(l9.u0_2.c0)
                }
                if (bundle.containsKey(l9.u0_2.d0)) {
                    builder.w = bundle.getInt(l9.u0_2.d0)
                }
                if (bundle.containsKey(l9.u0_2.J0)) {
                    builder.A = bundle.getInt(l9.u0_2.J0)
                }
                if (bundle.containsKey(l9.u0_2.K0)) {
                    builder.B = bundle.getInt(l9.u0_2.K0)
                }
                if (bundle.containsKey(l9.u0_2.P0)) {
                    builder.F = bundle.getInt(l9.u0_2.P0)
                }
                return l9.u0_2(builder)
            }
            8 -> {
                // The int under l9.o1_2.a, or -1 when absent, is compared with 3 and the result
                // handed to cc.b_2.v before any object is built.
                cc.b_2.v(bundle.getInt(l9.o1_2.a, -1) == 3)
                // The flag under l9.w1_2.e picks the one-argument constructor, fed the flag under
                // l9.w1_2.f, over the no-argument one; both flags default to false.
                return if (bundle.getBoolean(l9.w1_2.e, false)) {
                    l9.w1_2(bundle.getBoolean(l9.w1_2.f, false))
                } else {
                    l9.w1_2()
                }
            }
            else -> {
                // A missing list gives me.o0_2.e; otherwise the bundles are passed with xa.a_2.J
                // to kb.a_2.a to produce the items.
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(xa.c_2.c)
                val items = if (parcelableArrayList == null) {
                    me.o0_2.e
                } else {
                    kb.a_2.a(xa.a_2.J, parcelableArrayList)
                }
                // getLong yields 0 when the key is absent.
                val longValue = bundle.getLong(xa.c_2.d)
                return xa.c_2(longValue, items)
            }
        }
    }

    /**
     * The magnitude goes through a linear segment below 0.04045 and a 2.4 power of a scaled,
     * offset value from there up, then the input's sign is copied back. For example, 0.5 becomes
     * about 0.214, and -0.02 becomes -0.02 × 0.0774, about -0.00155.
     */
    override fun i(component: Double): Double {
        val abs = abs(component)
        return Math.copySign(
            if (abs >= 0.04045) {
                Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4)
            } else {
                abs * 0.07739938080495357
            },
            component,
        )
    }

    /**
     * Kind 0 gives a MainFragment, kind 1 a PageFragment, and any other kind a WebFragment whose
     * arguments hold a NavigationUrl.
     */
    override fun b(fragmentFactory: w_2): Fragment = when (kind) {
        0 -> MainFragment()
        1 -> PageFragment()
        else -> {
            val fragment: Fragment = WebFragment()
            // A fresh bundle per call keeps each fragment's arguments separate.
            val bundle = Bundle()
            bundle.putSerializable(
                "NAVIGATION_URL_ARG",
                NavigationUrl(6, null, "https://service.example/api/v1/stories/story/0", null),
            )
            fragment.arguments = bundle
            fragment
        }
    }

    /**
     * Kind 12 hands the reader to hf.a_2.e; any other kind reads one object field by field into a
     * gf.o_2 builder.
     */
    override fun c(jsonReader: JsonReader): Any? = when (kind) {
        12 -> hf.a_2.e(jsonReader)
        else -> {
            val builder = gf.o_2.a_2()
            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                // Unknown field names are skipped, so extra fields do not stop the parse; a name
                // repeated later overwrites the earlier value.
                when (jsonReader.nextName()) {
                    "name" -> {
                        val name = jsonReader.nextString() ?: throw NullPointerException("Null name")
                        builder.c = name
                    }
                    "size" -> builder.b = jsonReader.nextLong()
                    "uuid" -> {
                        // The uuid text is Base64-decoded, and the bytes are turned into a string
                        // with the charset gf.f0_2.a.
                        val bytes = Base64.decode(jsonReader.nextString(), 2)
                        builder.d = String(bytes, gf.f0_2.a)
                    }
                    "baseAddress" -> builder.a = jsonReader.nextLong()
                    else -> jsonReader.skipValue()
                }
            }
            // endObject consumes the closing brace, leaving the reader positioned after this
            // object for the caller.
            jsonReader.endObject()
            builder.a()
        }
    }

    /**
     * Kind 0 returns null; any other kind expects a cg.b_2 and throws ClassCastException for other
     * input.
     */
    override fun apply(obj: Any?): Any? = when (kind) {
        0 -> null
        else -> {
            val event = obj as cg.b_2
            val encoder: sf.h_2 = y_2.a
            val byteArrayOutputStream = ByteArrayOutputStream()
            // An IOException from the encoder is caught, and the bytes written up to that point
            // are returned.
            try {
                encoder.a(event, byteArrayOutputStream)
            } catch (e: IOException) {
            }
            byteArrayOutputStream.toByteArray()
        }
    }
}
