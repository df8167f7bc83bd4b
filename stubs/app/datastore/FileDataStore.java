// Stands in for androidx.datastore's SingleProcessDataStore (renamed): what makes its file, and
// the files of all active stores with their lock.
package app.datastore;

import java.util.LinkedHashSet;
import java.util.Set;

public final class FileDataStore {
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public static final Object activeFilesLock = new Object();

    public final Object produceFile;

    public FileDataStore(Object produceFile) {
        this.produceFile = produceFile;
    }
}
