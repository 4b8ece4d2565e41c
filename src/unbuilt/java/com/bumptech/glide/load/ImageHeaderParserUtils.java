/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * returns the first answer that is not the unknown marker. The stream-based lookups wrap a stream
 * that cannot mark in an ArrayPoolInputStream built with the byte array pool. They mark it once
 * and reset it after each parser, so every parser reads from the same starting byte. The
 * buffer-based lookup passes the buffer to each parser as given.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.support.ArrayPoolInputStream;

import v7.b_2;

public final class ImageHeaderParserUtils {
    /**
     * Returns -1 for a null stream, for an empty parser list, or when every parser reports -1.
     */
    public static int a(b_2 byteArrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return -1;
        }
        if (!is.markSupported()) {
            is = new ArrayPoolInputStream(is, byteArrayPool);
        }
        // Mark limit of 5 MiB so each parser can rewind the stream.
        is.mark(5242880);
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            int orientation;
            try {
                orientation = parser.getOrientation(is, byteArrayPool);
            } finally {
                is.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Unlike the stream variants, this method does not rewind the buffer between parsers, so each
     * parser starts from wherever the previous one left the buffer's position.
     */
    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser.ImageType type = parsers.get(i).getType(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Follows the same mark, try and reset flow as a, but returns the first known image type. It
     * returns UNKNOWN for a null stream or when no parser recognises the data.
     */
    public static ImageHeaderParser.ImageType c(b_2 byteArrayPool, InputStream is, List parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new ArrayPoolInputStream(is, byteArrayPool);
        }
        // Mark limit of 5 MiB so each parser can rewind the stream.
        is.mark(5242880);
        int parsersSize = parsers.size();
        for (int i = 0; i < parsersSize; i++) {
            ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
