// Stands in for the support libraries' helpers: androidx.webkit's BoundaryInterfaceReflectionUtil.castToSuppLibClass and dagger's Preconditions.checkNotNull.
package util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class SupportUtil {
    private SupportUtil() {
    }

    // Wraps the handler in a proxy of the given boundary interface; null stays null.
    public static Object castTo(Class<?> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] {clazz}, handler);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
