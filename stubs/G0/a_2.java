// Stands in for kotlinx-coroutines' internal Symbol (renamed; a merged class that also takes a
// kind): a named marker value.
package G0;

public final class a_2 {
    public final String symbol;
    public final int kind;

    public a_2(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }
}
