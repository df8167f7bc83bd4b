// Stands in for Firebase datatransport's Uploader as it resets the metrics after an upload.
package scheduling;

public class MetricsUploader {
    public Object store;
}
