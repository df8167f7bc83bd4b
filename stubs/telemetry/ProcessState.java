// Stands in for Firebase Performance's ApplicationProcessState, renamed.
package telemetry;

public enum ProcessState {
    FOREGROUND_BACKGROUND
}
