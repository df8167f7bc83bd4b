// Stands in for Kotlin's NoWhenBranchMatchedException as R8 merged it with other exception
// classes; the int picks the merged class.
package I1;

public final class B_2 extends RuntimeException {
    public final int kind;

    public B_2(int kind) {
        this.kind = kind;
    }
}
