// Stands in for the renamed query datatransport's event store runs to open a cursor.
package cursors;

import database.DatabaseHandle;

public interface CursorOpener {
    Object invoke(DatabaseHandle handle);
}
