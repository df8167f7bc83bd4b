package ui2;

/**
 * Set on the top snackbar's layout to be told when it leaves the window.
 */
public interface AttachStateListener {
}
