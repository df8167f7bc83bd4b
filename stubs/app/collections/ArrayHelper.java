// Stands in for Kotlin's ArraysKt.copyInto in its renamed argument order (source, destination
// offset, destination, start, end).
package app.collections;

public final class ArrayHelper {
    private ArrayHelper() {
    }

    public static void copyInto(Object[] source, int destinationOffset, Object[] destination, int startIndex, int endIndex) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }
}
