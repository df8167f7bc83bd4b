// Stands in for the TrueTime NTP library's disk cache client: b is the cache it keeps.
package d1;

public final class f_2 {
    public Object b;
}
