/*
 * Response body that returns the media type, length and buffer given to its constructor unchanged.
 * The length is stored apart from the buffer, so nothing here checks that it matches the bytes the
 * source actually holds.
 */
package net.jalvovia;

public final class SourceResponseBody extends ResponseBase {
    public final buffers.Source source;
    public final MediaType contentType;
    public final long contentLength;

    /**
     * The buffer argument becomes the source, and the caller passes its length explicitly.
     */
    public SourceResponseBody(MediaType mediaType, long length, buffers.Buffer buffer) {
        super();
        this.source = buffer;
        this.contentType = mediaType;
        this.contentLength = length;
    }

    @Override
    public long contentLength() {
        return this.contentLength;
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public buffers.Source source() {
        return this.source;
    }
}
