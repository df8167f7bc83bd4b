/*
 * Wraps a Navigator so it can be passed to the controller's isCurrent and pauseTimeout calls.
 */
package app.ui2;

public final class SnackbarHolder {
    public final Navigator snackbar;

    public SnackbarHolder(Navigator navigator) {
        this.snackbar = navigator;
    }
}
