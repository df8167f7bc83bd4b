// Stands in for Firebase datatransport's CctTransportBackend: its read timeout and its request encoder.
package transport;

public class LogBackend {
    public int readTimeout = 40000;
    public final EncoderHolder encoderHolder = new EncoderHolder();

    public static class EncoderHolder {
        public Object payload;
    }
}
