// Stands in for the NTP time library's stream source of one host (an RxJava FlowableOnSubscribe).
package sources;

public final class TaggedSource {
    public final int kind;
    public final Object owner;
    public final String host;

    public TaggedSource(int kind, Object owner, String host) {
        this.kind = kind;
        this.owner = owner;
        this.host = host;
    }
}
