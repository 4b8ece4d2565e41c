/*
 * Abstract subtype of i_2 whose nested a_2 keeps a shared instance in static field a.
 */
package sq;

public abstract class c_2 extends i_2 {
    public c_2(int i) {
    }

    public static final class a_2 extends c_2 {
        public static final c_2.a_2 a = new c_2.a_2();

        public a_2() {
            super(0);
        }
    }
}
