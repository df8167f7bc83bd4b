// Stands in for Play billing's BillingResult, renamed: the response code and its message.
package billing;

public final class ResultInfo {
    public final int code;
    public final String message;

    public ResultInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
