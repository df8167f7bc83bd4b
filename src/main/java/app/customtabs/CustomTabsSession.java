/*
 * Holds one registered callback stub with its service and component, and sends extra commands for
 * that session through the service.
 */
package app.customtabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

public final class CustomTabsSession {
    public final Object lock = new Object();
    public final b.d_2 service;
    public final CustomTabsCallbackStub stub;
    public final ComponentName componentName;

    public CustomTabsSession(b.d_2 service, CustomTabsCallbackStub stub, ComponentName componentName) {
        this.service = service;
        this.stub = stub;
        this.componentName = componentName;
    }

    public final void sendExtraCommand(String commandName) {
        // Every command is sent with an empty argument Bundle.
        Bundle args = new Bundle();
        // Serializes concurrent sends on this session; a RemoteException is swallowed, so callers
        // get no failure signal.
        synchronized (lock) {
            try {
                ((b.b_2) service).g(stub, commandName, args);
            } catch (RemoteException e) {
            }

        }
    }
}
