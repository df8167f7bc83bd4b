// Stands in for kotlinx-coroutines' _COROUTINE._BOUNDARY marker class (not public there,
// renamed): its simple name names an artificial stack frame.
package app.util;

public final class ColorUtil {
}
