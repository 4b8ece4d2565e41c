/*
 * Request body whose content is a byte sequence held in memory. contentLength is the sequence's
 * size and writeTo writes the whole sequence to the sink, so the declared length and the written
 * bytes come from the same object.
 */
package net.jalvovia;

import java.io.IOException;

public final class FileRequestBody extends RequestBody {
    public final buffers.ByteSequence file;
    public final MediaType contentType;

    public FileRequestBody(MediaType mediaType, buffers.ByteSequence content) {
        super();
        this.file = content;
        this.contentType = mediaType;
    }

    @Override
    public long contentLength() {
        return this.file.size();
    }

    @Override
    public MediaType contentType() {
        return this.contentType;
    }

    @Override
    public void writeTo(buffers.Sink sink) throws IOException {
        sink.writeByteSequence(this.file);
    }
}
