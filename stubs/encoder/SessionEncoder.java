// Stands in for Firebase Sessions' encoding of a session event into the bytes datatransport sends.
package encoder;

import java.nio.charset.StandardCharsets;

public final class SessionEncoder {
    public final Object owner;
    public final int kind;

    public SessionEncoder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public byte[] apply(Object event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
