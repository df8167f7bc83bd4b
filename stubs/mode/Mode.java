// Stands in for a renamed library mode enum.
package mode;

public enum Mode {
    DEFAULT
}
