/*
 * Writes bytes, 16-bit and 32-bit values to a wrapped stream in a chosen byte order. Multi-byte
 * values are split into single bytes by shifting and masking, then written lowest or highest byte
 * first depending on byteOrder. The unsigned variants check the upper bound, then reuse the signed
 * writers through a narrowing cast.
 */
package app.media.io;

import java.io.DataOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianDataOutputStream extends FilterOutputStream {

    /**
     * Not final and read on every multi-byte write, so changing it switches the order of all later
     * writes.
     */
    public ByteOrder byteOrder;
    public final DataOutputStream dataOut;

    public EndianDataOutputStream(final OutputStream baos, final ByteOrder byteOrder) {
        super(baos);
	// Every write goes through this DataOutputStream over the same stream, not through the
	// FilterOutputStream parent.
	dataOut = new DataOutputStream(baos);
        this.byteOrder = byteOrder;
    }

    @Override
    public void write(final byte[] b) throws IOException {
        dataOut.write(b);
    }

    @Override
    public void write(final byte[] b, int off, int len) throws IOException {
	dataOut.write(b, off, len);
    }

    public void writeByte(int in) throws IOException {
        dataOut.write(in);
    }

    public void writeShort(short source) throws IOException {
        if(byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Little-endian sends the low byte first: (short) 0x1234 is written as 0x34 then 0x12.
            dataOut.write((source >>>  0) & 0xFF);
            dataOut.write((source >>>  8) & 0xFF);
        } else if(byteOrder == ByteOrder.BIG_ENDIAN) {
            dataOut.write((source >>>  8) & 0xFF);
            dataOut.write((source >>>  0) & 0xFF);
        }
    }

    public void writeUnsignedShort(int source) throws IOException {
        // 0xFFFF is the largest accepted value; 0x10000 throws before anything is written.
        if(source > 0xFFFF) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 16-bit unsigned integer");
        }
        // The cast keeps the low 16 bits, so 0xFFFF becomes (short) -1 and its two bytes come out
        // as 0xFF 0xFF.
        writeShort((short)source);
    }

    public void writeInt(int source) throws IOException {
        if(byteOrder == ByteOrder.LITTLE_ENDIAN) {
            dataOut.write((source >>>  0) & 0xFF);
            dataOut.write((source >>>  8) & 0xFF);
            dataOut.write((source >>> 16) & 0xFF);
            dataOut.write((source >>> 24) & 0xFF);
        } else if(byteOrder == ByteOrder.BIG_ENDIAN) {
            // Big-endian sends the high byte first: 0x01020304 is written as 01, 02, 03, 04.
            dataOut.write((source >>> 24) & 0xFF);
            dataOut.write((source >>> 16) & 0xFF);
            dataOut.write((source >>>  8) & 0xFF);
            dataOut.write((source >>>  0) & 0xFF);
        }
    }

    public void writeUnsignedInt(long source) throws IOException {
        if(source > 0xFFFFFFFFL) {
            throw new IllegalArgumentException("val is larger than the maximum value of a 32-bit unsigned integer");
        }
        // The cast keeps the low 32 bits, so 0xFFFFFFFFL is written as the four bytes of (int) -1.
        writeInt((int)source);
    }
}
