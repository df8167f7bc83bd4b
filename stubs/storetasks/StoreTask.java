// Stands in for DivKit's raw json delete as R8 merged it (kind picks the merged class): removes
// the jsons the filter takes from the store and records their ids.
package storetasks;

import java.util.Iterator;
import java.util.Set;

import rawjson.RawJsonStore;
import valueerrors.IdFilter;

public final class StoreTask implements Runnable {
    public final RawJsonStore store;
    public final int kind;
    public final IdFilter filter;
    public final Set<String> removedIds;

    public StoreTask(RawJsonStore store, int kind, IdFilter filter, Set<String> removedIds) {
        this.store = store;
        this.kind = kind;
        this.filter = filter;
        this.removedIds = removedIds;
    }

    @Override
    public void run() {
        synchronized (store) {
            Iterator<String> ids = store.rows.keySet().iterator();
            while (ids.hasNext()) {
                String id = ids.next();
                if (filter.test(id)) {
                    ids.remove();
                    removedIds.add(id);
                }
            }
        }
    }
}
