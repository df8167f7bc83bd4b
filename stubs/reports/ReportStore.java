// Stands in for Crashlytics' CrashlyticsReportPersistence: the folders its reports are kept in.
package reports;

import java.io.File;
import java.util.List;

public final class ReportStore {
    public final FileCatalog files;

    public ReportStore(FileCatalog files) {
        this.files = files;
    }

    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
