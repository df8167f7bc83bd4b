// Stands in for a renamed library item sorted by its rank.
package app.sort;

public final class RankedItem {
    public final int rank;

    public RankedItem(int rank) {
        this.rank = rank;
    }
}
