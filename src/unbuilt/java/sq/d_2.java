/*
 * Abstract subtype of the package's i_2 with nine stateless final subclasses. Each subclass keeps
 * a shared instance in its static field a, so a value can be told apart by its class.
 */
package sq;

public abstract class d_2 extends i_2 {

    public static final class a_2 extends d_2 {
        public static final d_2.a_2 a = new d_2.a_2();
    }

    public static final class b_2 extends d_2 {
        public static final d_2.b_2 a = new d_2.b_2();
    }

    public static final class c_2 extends d_2 {
        public static final d_2.c_2 a = new d_2.c_2();
    }

    /**
     * Java forbids a member class named like its enclosing class, so d_2 is unavailable as a name
     * here.
     */
    public static final class d_3 extends d_2 {
        public static final d_2.d_3 a = new d_2.d_3();
    }

    public static final class e_2 extends d_2 {
        public static final d_2.e_2 a = new d_2.e_2();
    }

    public static final class f_2 extends d_2 {
        public static final d_2.f_2 a = new d_2.f_2();
    }

    public static final class g_2 extends d_2 {
        public static final d_2.g_2 a = new d_2.g_2();
    }

    public static final class h_2 extends d_2 {
        public static final d_2.h_2 a = new d_2.h_2();
    }

    /**
     * Inside the body of d_2, the simple name i_2 means this nested class, hiding sq.i_2.
     */
    public static final class i_2 extends d_2 {
        public static final d_2.i_2 a = new d_2.i_2();
    }
}
