// Stands in for a renamed library entry sorted by its rank.
package app.sort;

public final class RankedEntry {
    public final int rank;

    public RankedEntry(int rank) {
        this.rank = rank;
    }
}
