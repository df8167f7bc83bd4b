/*
 * Three named constants with no fields or methods.
 */
package app.lazy;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE
}
