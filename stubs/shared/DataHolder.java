// Stands in for a renamed datatransport builder of four values (ClientMetrics.Builder).
package shared;

public class DataHolder {
    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public DataHolder(int kind, boolean unused) {
        this.kind = kind;
    }
}
