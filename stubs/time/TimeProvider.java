// Stands in for Firebase Crashlytics' CurrentTimeProvider.
package time;

public interface TimeProvider {
    long getCurrentTimeMillis();
}
