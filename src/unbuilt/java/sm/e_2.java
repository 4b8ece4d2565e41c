/*
 * Immutable option set, built directly or through b_2.a, which lets a block fill a mutable a_2
 * before its fields are copied in. The constructor rejects e and f together, and a records whether
 * either one is present.
 */
package sm;

import kotlin.jvm.functions.Function1;

public final class e_2 {
    public static final int l;
    public final float b;
    public final boolean c;
    public final boolean d;
    public final pm.a_2 e;
    public final pm.e_2 f;
    public final boolean g;
    public final boolean h;
    public final Float i;
    public final Float j;
    public final boolean k;
    public final boolean a;

    static {
        l = 0;
    }

    public e_2(float b, boolean d, pm.a_2 e, pm.e_2 f, boolean g, boolean h, Float i, Float j, boolean k) {
        this.b = b;
        c = false;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        // If both e and f are non-null, the constructor throws IllegalStateException; one set
        // makes a true, and neither makes it false.
        if (e != null && f != null) {
            throw new IllegalStateException("Can only use either pan or scaledPan");
        }
        a = e != null || f != null;
    }

    public static final class a_2 {
        public boolean b;
        public pm.a_2 c;
        public pm.e_2 d;
        public boolean e;
        public boolean f;
        public Float g;
        public Float h;
        /**
         * NaN until set, and copied unchanged into e_2.b.
         */
        public float a = Float.NaN;
        /**
         * Becomes e_2.k, so k is true unless the block clears it.
         */
        public boolean i = true;

        public final void a(float a, boolean b) {
            this.a = a;
            this.b = b;
        }
    }

    public static final class b_2 {
        public static e_2 a(Function1 block) {
            a_2 builder = new a_2();
            block.invoke(builder);
            // Builder fields shift one slot: builder.a becomes b, builder.b becomes d, on through
            // builder.i becoming k. An untouched builder gives b NaN, a false and k true.
            return new e_2(builder.a, builder.b, builder.c, builder.d, builder.e, builder.f, builder.g, builder.h, builder.i);
        }
    }
}
