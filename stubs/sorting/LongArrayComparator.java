// Stands in for the NTP time library's comparator of responses by one of their long fields.
package sorting;

import java.util.Comparator;

public final class LongArrayComparator implements Comparator<Object> {
    public final int index;

    public LongArrayComparator(int index) {
        this.index = index;
    }

    @Override
    public int compare(Object a, Object b) {
        return Long.compare(((long[]) a)[index], ((long[]) b)[index]);
    }
}
