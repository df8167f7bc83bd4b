/*
 * Receives Custom Tabs callback transactions over Binder and replays them on a CustomTabsCallback.
 * onTransact checks the interface token, reads each call's arguments from the Parcel in the fixed
 * order the sender wrote them, and for most codes posts a small Runnable to a main-looper Handler
 * so the callback runs on the UI thread instead of the binder thread. Code 7 is the exception: it
 * calls the callback directly because its Bundle result must be written into the reply. With a
 * null callback the arguments are still read and the transaction still returns true, but nothing
 * is dispatched.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsCallback;

import app.ui3.DefaultsProvider;

import dispatch.IntBundleRunnable;

import events.IntPairBundleRunnable;

public final class CustomTabsCallbackStub extends Binder implements b.a_2 {
    public final CustomTabsCallback callback;
    /**
     * Bound to the main looper, so posted runnables run on the UI thread in the order they were
     * posted.
     */
    public final Handler mainHandler;

    public CustomTabsCallbackStub(CustomTabsCallback callback) {
        this.callback = callback;
        // Registers this object for the descriptor, so queryLocalInterface in the same process
        // returns it rather than a proxy.
        this.attachInterface(this, b.a_2.F1);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public IBinder asBinder() {
        return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = b.a_2.F1;
        // Transactions in the user range carry the interface token
        if (code >= 1 && code <= 16777215) {
            data.enforceInterface(descriptor);
        }
        // Descriptor query: the reply carries only the descriptor string and no switch case runs.
        if (code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }
        switch (code) {
            case 2:
                // Reads must match the sender's order and types exactly; one mismatch shifts every
                // read after it.
                int state1 = data.readInt();
                final Bundle extras1 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    // The runnable captures already-read values because the Parcel is only valid
                    // during onTransact.
                    mainHandler.post(new IntBundleRunnable(this, state1, extras1, 3));
                }

                return true;
            case 3:
                String extraCommand = data.readString();
                final Bundle extras2 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new TouchListener(this, extraCommand, extras2, 0));
                }

                return true;
            case 4:
                final Bundle extras3 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new BundleRunnable(this, extras3, 1));
                }

                // Only codes 4, 5 and 7 write a no-exception header into the reply.
                reply.writeNoException();
                return true;
            case 5:
                String callbackName = data.readString();
                final Bundle extras4 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new TouchListener(this, callbackName, extras4, 1));
                }

                reply.writeNoException();
                return true;
            case 6:
                int relation = data.readInt();
                Uri originAsUri = (Uri) DefaultsProvider.readTypedObject(data, Uri.CREATOR);
                // Booleans travel as ints; any nonzero value, such as 2, reads as true.
                boolean result = data.readInt() != 0;
                final Bundle extras5 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new RelationshipValidationRunnable(this, relation, originAsUri, result, extras5));
                }

                return true;
            case 7:
                String callbackName1 = data.readString();
                Bundle args = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                Bundle result1 = null;
                // Runs synchronously on the binder thread because the returned Bundle must be in
                // the reply before onTransact returns.
                if (callback != null) result1 = callback.extraCallbackWithResult(callbackName1, args);
                reply.writeNoException();
                // A presence flag lets the reader tell a null result (0) from a Bundle that
                // follows (1).
                if (result1 != null) {
                    reply.writeInt(1);
                    result1.writeToParcel(reply, 1);
                } else {
                    reply.writeInt(0);
                }

                return true;
            case 8:
                int navigationEvent = data.readInt();
                final int offsetPx = data.readInt();
                final Bundle extras6 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new IntPairBundleRunnable(this, navigationEvent, offsetPx, extras6));
                }

                return true;
            case 9:
                final Bundle extras7 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new BundleRunnable(this, extras7, 2));
                }

                return true;
            case 10:
                int left1 = data.readInt();
                int top1 = data.readInt();
                int right1 = data.readInt();
                int bottom1 = data.readInt();
                int state = data.readInt();
                final Bundle extras8 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new ActivityLayoutRunnable(this, left1, top1, right1, bottom1, state, extras8));
                }

                return true;
            case 11:
                final Bundle extras9 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new BundleRunnable(this, extras9, 3));
                }

                return true;
            case 12:
                final Bundle extras10 = (Bundle) DefaultsProvider.readTypedObject(data, Bundle.CREATOR);
                if (callback != null) {
                    mainHandler.post(new BundleRunnable(this, extras10, 0));
                }

                return true;
            default:
                // Unrecognised codes fall back to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
