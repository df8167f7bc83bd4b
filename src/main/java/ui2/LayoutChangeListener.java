package ui2;

/**
 * Set on the top snackbar's layout to animate it in after its first layout.
 */
public interface LayoutChangeListener {
}
