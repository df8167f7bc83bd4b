/*
 * Receives one int code; the listeners here send 1, 2, 3, 5 or 6.
 */
package app.ui2;

public interface StateCallback {
    void select(int code);
}
