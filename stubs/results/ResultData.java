// Stands in for a renamed library result: a key and its value.
package results;

public final class ResultData {
    public final String key;
    public final Object value;

    public ResultData(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
