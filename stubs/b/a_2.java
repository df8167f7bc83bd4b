// Stands in for androidx.browser's ICustomTabsCallback AIDL interface (renamed): the binder
// interface of the session callback and its descriptor.
package b;

import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsCallback;

public interface a_2 extends IInterface {
    String F1 = "android.support.customtabs.ICustomTabsCallback";

    /**
     * The callback that a session's callback binder (the app's CustomTabsCallbackStub copy) hands
     * its calls to. It is read by name, so that these stand-ins build whether or not that copy is
     * in the build.
     */
    static CustomTabsCallback callbackOf(a_2 stub) {
        try {
            return (CustomTabsCallback) stub.getClass().getField("callback").get(stub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
