// Stands in for androidx.collection's ArraySet in its renamed shape (its array and size fields
// are public): the items of the set in one array.
package container;

public final class ArraySet {
    public Object[] array = new Object[0];
    public int size;

    public Object removeAt(int index) {
        Object old = array[index];
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        size--;
        array[size] = null;
        return old;
    }
}
