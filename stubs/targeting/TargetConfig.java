// Stands in for a renamed class of library lambdas that R8 merged, picked by kind (kind 2:
// datatransport's callback of a send that wants no answer).
package targeting;

public final class TargetConfig {
    public final int kind;

    public TargetConfig(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
    }
}
