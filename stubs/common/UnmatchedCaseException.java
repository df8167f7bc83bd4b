// Stands in for Kotlin's NoWhenBranchMatchedException as the renamed code throws it.
package common;

public class UnmatchedCaseException extends RuntimeException {
    public final int code;

    public UnmatchedCaseException(int code) {
        this.code = code;
    }
}
