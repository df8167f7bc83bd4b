// Stands in for datatransport's SQLiteEventStore.Function, renamed: work run on the database.
package persistence;

public interface DatabaseFunction {
    Object apply(Object database);
}
