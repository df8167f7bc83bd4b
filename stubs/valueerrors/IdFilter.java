// Stands in for DivKit's raw json id filter as R8 merged it (kind picks the merged class): takes
// the json with the given id.
package valueerrors;

public final class IdFilter {
    public final String id;
    public final int kind;

    public IdFilter(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    public boolean test(String candidate) {
        return id.equals(candidate);
    }
}
