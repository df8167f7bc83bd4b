package app.ui2;

/**
 * A listener of the choices made on a top snackbar.
 */
public interface SelectionCallback {
}
