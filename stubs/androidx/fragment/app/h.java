// Stands in for the renamed androidx.fragment runnable that completes a cancelled transition.
package androidx.fragment.app;

public interface h extends Runnable {
}
