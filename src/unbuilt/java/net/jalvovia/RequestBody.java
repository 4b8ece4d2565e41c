/*
 * Base class for request payloads: subclasses must supply a media type and write their bytes to a
 * sink, while contentLength may be overridden.
 */
package net.jalvovia;

import java.io.IOException;

public abstract class RequestBody {
    public static final Companion EMPTY_COMPANION;

    /**
     * Returns -1 unless a subclass overrides it, as ByteArrayBody and FileRequestBody do.
     */
    public long contentLength() throws IOException {
        return -1L;
    }

    public abstract MediaType contentType();

    public abstract void writeTo(final buffers.Sink sink) throws IOException;

    static {
        EMPTY_COMPANION = new Companion();
    }

    public static final class Companion {

    }

}
