/*
 * Abstract subtype of i_2 with four final nested subclasses. Each passes 0 to the constructor and
 * keeps a shared instance in its static field a.
 */
package sq;

public abstract class j_2 extends i_2 {
    public j_2(int i) {
    }

    public static final class a_2 extends j_2 {
        public static final j_2.a_2 a = new j_2.a_2();

        public a_2() {
            super(0);
        }
    }

    public static final class b_2 extends j_2 {
        public static final j_2.b_2 a = new j_2.b_2();

        public b_2() {
            super(0);
        }
    }

    public static final class c_2 extends j_2 {
        public static final j_2.c_2 a = new j_2.c_2();

        public c_2() {
            super(0);
        }
    }

    /**
     * Within j_2 the simple name d_2 means this nested class, not the package's sq.d_2.
     */
    public static final class d_2 extends j_2 {
        public static final j_2.d_2 a = new j_2.d_2();

        public d_2() {
            super(0);
        }
    }
}
