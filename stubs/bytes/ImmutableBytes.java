// Stands in for okio's ByteString, whose constructor and utf8 field are internal there.
package bytes;

public class ImmutableBytes {
    public final byte[] data;
    public String utf8;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }
}
