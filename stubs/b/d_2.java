// Stands in for androidx.browser's ICustomTabsService AIDL interface (renamed): the binder
// interface of the browser's Custom Tabs service and its descriptor.
package b;

import android.os.IInterface;

public interface d_2 extends IInterface {
    String G1 = "android.support.customtabs.ICustomTabsService";
}
