/*
 * Request body backed by a slice of a byte array. contentLength reports the byte count given at
 * construction, and writeTo writes that many bytes to the sink, starting at the given offset. The
 * array is stored as passed, so changing it before the write changes what is sent.
 */
package net.jalvovia;

import java.io.IOException;

public final class ByteArrayBody extends RequestBody {
    public final int userField1;
    public final int userField0;
    public final MediaType userField2;
    public final byte[] userField3;

    /**
     * byteCount comes before offset here; they are stored in userField1 and userField0.
     */
    public ByteArrayBody(final MediaType contentType, final byte[] bytes, final int byteCount, final int offset) {
        super();
        this.userField3 = bytes;
        this.userField2 = contentType;
        this.userField1 = byteCount;
        this.userField0 = offset;
    }

    @Override
    public long contentLength() {
        return this.userField1;
    }

    @Override
    public MediaType contentType() {
        return this.userField2;
    }

    @Override
    public void writeTo(final buffers.Sink sink) throws IOException {
        sink.writeBytes(this.userField0, this.userField3, this.userField1);
    }
}
