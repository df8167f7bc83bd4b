// Stands in for Crashlytics' FileStore: its root folder and its report folders.
package reports;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FileCatalog {
    public final File rootDir;
    public final File reportsDirectory;
    public final File secondaryDirectory;
    public final File tertiaryDirectory;

    public FileCatalog(File rootDir) {
        this.rootDir = rootDir;
        this.reportsDirectory = new File(rootDir, "reports");
        this.secondaryDirectory = new File(rootDir, "priority-reports");
        this.tertiaryDirectory = new File(rootDir, "native-reports");
    }

    // A missing folder lists as null, which becomes an empty list.
    public static List<File> toList(File[] files) {
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
