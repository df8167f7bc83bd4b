/*
 * Holds the ValueRepository passed at construction in a public final field for other code to read.
 */
package app.holder;

public final class ReflectedHolder {

    public final ValueRepository reflected;

    public ReflectedHolder(ControlClickListener controlClickListener, ValueRepository valueRepository, ValueDatabase datastore) {
        this.reflected = valueRepository;
    }
}
