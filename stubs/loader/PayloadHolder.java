// Stands in for a renamed library holder of one payload.
package loader;

public class PayloadHolder {
    public Object payload;
}
