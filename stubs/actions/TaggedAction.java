// Stands in for a renamed RxJava consumer of the NTP time library (a lambda class picked by kind).
package actions;

public final class TaggedAction {
    public final int kind;

    public TaggedAction(int kind) {
        this.kind = kind;
    }
}
