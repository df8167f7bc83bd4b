// Stands in for a renamed library holder of an open database: its open helper, the open database,
// how many times it was opened and the threads using it.
package app.database;

import java.util.LinkedHashSet;

public final class DatabaseConnections {
    public final Object openHelper;
    public Object database;
    public int openCount;
    public final Object activeThreads = new LinkedHashSet<Thread>();

    public DatabaseConnections(Object openHelper) {
        this.openHelper = openHelper;
    }
}
