/*
 * Writes int and short values as raw bytes in the order held by byteOrder, which can be changed
 * between writes; byte arrays go straight to the wrapped stream. For 0x12345678, LITTLE_ENDIAN
 * writes 78 56 34 12 and BIG_ENDIAN writes 12 34 56 78.
 */
package app.bytes;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    /**
     * Holds the same stream reference that was passed to super, so writes through this field and
     * through the inherited field reach one target.
     */
    public final OutputStream out;
    public ByteOrder byteOrder;

    public final void writeInt(int v) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(v >>> 0 & 0xFF);
            this.out.write(v >>> 8 & 0xFF);
            this.out.write(v >>> 16 & 0xFF);
            this.out.write(v >>> 24 & 0xFF);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write(v >>> 24 & 0xFF);
            this.out.write(v >>> 16 & 0xFF);
            this.out.write(v >>> 8 & 0xFF);
            this.out.write(v >>> 0 & 0xFF);
        }
    }

    /**
     * The short widens with sign extension, but each mask keeps only one byte, so (short)-2 is
     * written as FF FE in big-endian order.
     */
    public final void writeShort(short v) throws IOException {
        if (this.byteOrder == ByteOrder.LITTLE_ENDIAN) {
            this.out.write(v >>> 0 & 0xFF);
            this.out.write(v >>> 8 & 0xFF);
        } else if (this.byteOrder == ByteOrder.BIG_ENDIAN) {
            this.out.write(v >>> 8 & 0xFF);
            this.out.write(v >>> 0 & 0xFF);
        }
    }

    /**
     * Both array overrides skip FilterOutputStream's byte-by-byte loop and hand the whole array to
     * out in one call.
     */
    @Override
    public final void write(byte[] buffer) throws IOException {
        this.out.write(buffer);
    }

    @Override
    public final void write(byte[] buffer, int offset, int count) throws IOException {
        this.out.write(buffer, offset, count);
    }

    public EndianOutputStream(OutputStream out, ByteOrder byteOrder) {
        super(out);
        this.out = out;
        this.byteOrder = byteOrder;
    }
}
