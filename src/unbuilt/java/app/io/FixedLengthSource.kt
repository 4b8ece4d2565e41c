package app.io

import java.io.IOException
import ux.e_2
import ux.j0_2
import ux.o_2

internal class FixedLengthSource(
    source: j0_2,
    private val contentLength: Long,
    private val closeSource: Boolean
) : o_2(source) {

    var bytesRead: Long = 0

    @Throws(IOException::class)
    override fun p0(sink: e_2, byteCount: Long): Long {
        var realByteCount = byteCount

        // Once more bytes than expected have arrived, reads are forced to zero so the length error
        // below is raised.
        if (bytesRead > contentLength) {
            realByteCount = 0
        } else if (closeSource) {
            val remaining = contentLength - bytesRead
            if (remaining == 0L) return -1
            // When closing the source, reads are capped at the remaining length, e.g. 100 expected
            // and 90 read allows only 10 more.
            realByteCount = realByteCount.coerceAtMost(remaining)
        }

        val bytesRead = super.p0(sink, realByteCount)
        if (bytesRead != -1L) {
            this.bytesRead += bytesRead
        }
        // Ending early or reading past the expected length both end in an IOException.
        if (this.bytesRead < contentLength && bytesRead == -1L || this.bytesRead > contentLength) {
            if (bytesRead > 0L && this.bytesRead > contentLength) {
                // Drop the bytes read past the expected length from the sink
                val trimmedBytesRead = (sink.b - (this.bytesRead - contentLength))
                val trimmedCopy = e_2()
                trimmedCopy.y0(sink)
                sink.a1(trimmedCopy, trimmedBytesRead)
                trimmedCopy.a()
            }
            throw IOException("expected $contentLength bytes but got ${this.bytesRead}")
        }
        return bytesRead
    }
}
