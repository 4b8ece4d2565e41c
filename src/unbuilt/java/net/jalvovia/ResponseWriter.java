/*
 * Declares a callback that handles a request together with its response and may throw IOException;
 * DEFAULT_LOGGER is a DefaultWriter created when the interface initializes.
 */
package net.jalvovia;

import process.DefaultWriter;

import java.io.IOException;

public interface ResponseWriter {

    void write(Request request, Response response) throws IOException;

    final DefaultWriter DEFAULT_LOGGER = new DefaultWriter();
}
