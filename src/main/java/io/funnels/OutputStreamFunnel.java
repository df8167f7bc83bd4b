package io.funnels;

import java.io.OutputStream;

// Stream view over a null sink: every write fails with a NullPointerException
public final class OutputStreamFunnel extends OutputStream {
    @Override
    public void write(int b) {
        // throw null raises a NullPointerException at runtime.
        throw null;
    }
    @Override
    public void write(byte[] bytes) {
        throw null;
    }
    @Override
    public void write(byte[] bytes, int offset, int len) {
        throw null;
    }
    @Override
    public String toString() {
        // Names the null sink so this stream is recognisable when printed.
        return "Funnels.asOutputStream(" + "null" + ")";
    }
}
