/*
 * Wraps a Source and adds up the bytes each read returns, checking them against contentLength. It
 * throws IOException if the source ends before that length or the total passes it. With
 * closeSource set, each read is capped at the bytes still expected, and -1 is returned once none
 * remain.
 */
package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

internal class FixedLengthSource(
    source: Source,
    private val contentLength: Long,
    private val closeSource: Boolean
) : ForwardingSource(source) {

    /**
     * Running total of bytes from reads that did not return -1.
     */
    var bytesRead: Long = 0

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        var realByteCount = byteCount

        if (bytesRead > contentLength) {
            realByteCount = 0
        } else if (closeSource) {
            val remaining = contentLength - bytesRead
            if (remaining == 0L) return -1
            // For example, with contentLength 100, bytesRead 90 and byteCount 8192, only 10 bytes
            // are requested.
            realByteCount = realByteCount.coerceAtMost(remaining)
        }

        val bytesRead = super.read(sink, realByteCount)
        if (bytesRead != -1L) {
            this.bytesRead += bytesRead
        }
        // This holds when the source ended short or the total went past contentLength.
        if (this.bytesRead < contentLength && bytesRead == -1L || this.bytesRead > contentLength) {
            if (bytesRead > 0L && this.bytesRead > contentLength) {
                // Drop the bytes read past the expected length from the sink
                val trimmedBytesRead = (sink.size - (this.bytesRead - contentLength))
                val trimmedCopy = Buffer()
                trimmedCopy.writeAll(sink)
                sink.write(trimmedCopy, trimmedBytesRead)
                trimmedCopy.clear()
            }
            throw IOException("expected $contentLength bytes but got ${this.bytesRead}")
        }
        return bytesRead
    }
}
