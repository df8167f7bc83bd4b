// Stands in for DivKit's storage statement, renamed.
package database;

public interface DatabaseOperation {
    void execute();
}
