/*
 * Computes a frame's payload length once padding is removed: with bit 8 of flags set, one more
 * byte comes off first, so length 10 with padding 4 gives 9 - 4 = 5, while padding 12 exceeds 9
 * and throws.
 */
package app.http2;

import java.io.IOException;

public abstract class FramePadding {
    public static int unpaddedLength(int length, int flags, int padding) throws IOException {
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return length - padding;
        }
        throw new IOException("PROTOCOL_ERROR padding " + padding + " > remaining length " + length);
    }
}
