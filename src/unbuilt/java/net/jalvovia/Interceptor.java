/*
 * Declares a single hook that takes an interceptor chain and returns the response, and may throw
 * IOException.
 */
package net.jalvovia;

import java.io.IOException;

public interface Interceptor {
    Response intercept(interception.InterceptorChain chain) throws IOException;
}
