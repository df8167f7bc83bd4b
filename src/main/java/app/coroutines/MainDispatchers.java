/*
 * Builds the single Main dispatcher once, when the class loads. It picks a main dispatcher factory
 * from a one-entry list, fails if none is found, and wraps a handler made for the Android main
 * looper. An exception thrown in this static block surfaces as an ExceptionInInitializerError the
 * first time Main is used.
 */
package app.coroutines;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.collections.SequenceUtils;

public abstract class MainDispatchers {
    public static final app.dispatcher.MainDispatcher Main;

    static {
        int i2 = SystemProps.value;
        Object mainDispatcherFactory = null;
        String str = null;
        // A SecurityException while reading the property is swallowed, which leaves str null so
        // the parse is skipped.
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {}
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator iterator;
        // A failure while building the factory list is rethrown as a ServiceConfigurationError
        // that keeps the original cause.
        try {
            iterator = Arrays.asList(new app.dispatcher.MainDispatcherFactory[]{new app.dispatcher.MainDispatcherFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        // The first factory is used; any further ones are only null-checked.
        Iterator factories = ((Iterable) SequenceUtils.toList(SequenceUtils.asSequence(iterator))).iterator();
        if (factories.hasNext()) {
            mainDispatcherFactory = factories.next();
            if (factories.hasNext()) {
                ((app.dispatcher.MainDispatcherFactory) mainDispatcherFactory).getClass();
                do {
                    ((app.dispatcher.MainDispatcherFactory) factories.next()).getClass();
                } while (factories.hasNext());
            }
        }
        // With an empty list no factory is chosen, and loading stops here.
        if ((app.dispatcher.MainDispatcherFactory) mainDispatcherFactory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        // Main is assigned only when a main looper exists; otherwise class initialisation fails.
        if (mainLooper != null) {
            Main = new app.dispatcher.MainDispatcher(false, app.dispatcher.LooperDispatcherFactory.create(mainLooper));
        } else {
            throw new IllegalStateException("The main looper is not available");
        }
    }
}
