// Stands in for appcompat's Toolbar listener of its menu view's item clicks (an anonymous class there): its toolbar.
package adloader;

public class AdLoader2 {
    public final Object owner;

    public AdLoader2(Object owner) {
        this.owner = owner;
    }
}
