// Stands in for datatransport's SQLiteEventStore.Producer, renamed: gives a value, here a cursor.
package supply;

public interface CursorSource {
    Object get();
}
