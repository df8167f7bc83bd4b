package app.ads;

/**
 * Holds the object a listener reports back to: the rating dialog for its feedback animation.
 */
public final class AdLoader2 {
    public final Object owner;
    public Object reporter;

    public AdLoader2(Object owner) {
        this.owner = owner;
    }
}
