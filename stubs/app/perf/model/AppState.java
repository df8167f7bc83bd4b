// Stands in for Firebase Performance's ApplicationProcessState (renamed).
package app.perf.model;

public enum AppState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
