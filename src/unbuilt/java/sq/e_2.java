/*
 * Interface of eleven methods; h returns another e_2, so instances can nest, and q returns an i_2.
 */
package sq;

import java.lang.annotation.Annotation;
import java.util.List;

public interface e_2 {
    String a();

    boolean c();

    int d(String p0);

    int e();

    String f(int p0);

    List<Annotation> g(int p0);

    List<Annotation> getAnnotations();

    e_2 h(int p0);

    boolean i(int p0);

    boolean isInline();

    i_2 q();
}
