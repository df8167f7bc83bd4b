/*
 * Adapts the platform ServiceConnection callback into a CustomTabsClient for subclasses. When the
 * service binds, it turns the raw IBinder into a service interface and passes subclasses a client
 * through onCustomTabsServiceConnected. setApplicationContext must be called before the connection
 * completes, and onServiceDisconnected is left to subclasses.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Fails fast instead of handing out a client when no context was set.
        if (mApplicationContext == null) {
            throw new IllegalStateException(
                    "Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        int stubValue = b.c_2.b;
        // Use the local interface when in-process, otherwise wrap the binder in a proxy
        b.d_2 serviceInterface;
        // A null binder yields a client whose service is null.
        if (service == null) {
            serviceInterface = null;
        } else {
            // A same-process binder returns its local object; a remote one returns null and is
            // wrapped in a proxy holding the binder.
            IInterface localInterface = service.queryLocalInterface(b.d_2.G1);
            if (localInterface != null && localInterface instanceof b.d_2) {
                serviceInterface = (b.d_2) localInterface;
            } else {
                b.b_2 proxy = new b.b_2();
                proxy.b_4 = service;
                serviceInterface = proxy;
            }
        }
        // CustomTabsClient is abstract, so an empty anonymous subclass is created.
        onCustomTabsServiceConnected(name, new CustomTabsClient(serviceInterface, name) {});
    }
}
