/*
 * Finds a package able to serve Custom Tabs and opens sessions against a connected Custom Tabs
 * service. getPackageName is static and needs only a Context, while newSession uses the service
 * interface and component name given at construction, which CustomTabsServiceConnection supplies
 * when the service connects.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class CustomTabsClient {
    public final b.d_2 service;
    public final ComponentName componentName;

    public CustomTabsClient(b.d_2 service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Returns the default web handler's package only if that same package also resolves the Custom
     * Tabs service action, otherwise null; other installed browsers are never considered.
     */
    public static String getPackageName(Context context) {
        PackageManager pm = context.getPackageManager();
        List<String> packageNames = new ArrayList<String>();
        // An http URI with no host is enough to resolve whichever activity handles web links by
        // default.
        Intent activityIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);
        if (defaultViewHandlerInfo != null) {
            String defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName;
            // The list holds at most one entry; if no default handler resolves it stays empty and
            // the loop returns null at once.
            packageNames = new ArrayList<String>(packageNames.size() + 1);
            packageNames.add(defaultViewHandlerPackageName);
        }

        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        Iterator iterator = packageNames.iterator();

        String packageName;
        // Example: a default handler without the service fails resolveService, the next pass finds
        // the iterator exhausted, logs on API 30 and up, and returns null.
        do {
            if (!iterator.hasNext()) {
                if (Build.VERSION.SDK_INT >= 30) {
                    Log.w("CustomTabsClient", "Unable to find any Custom Tabs packages, you may need to add a <queries> element to your manifest. See the docs for CustomTabsClient#getPackageName.");
                }

                return null;
            }

            packageName = (String) iterator.next();
            serviceIntent.setPackage(packageName);
        } while (pm.resolveService(serviceIntent, 0) == null);

        return packageName;
    }

    public final CustomTabsSession newSession(CustomTabsCallback callback) {
        CustomTabsCallbackStub stub = new CustomTabsCallbackStub(callback);
        b.d_2 service = this.service;

        boolean registered;
        try {
            // A RemoteException from the registration call counts the same as a false result.
            registered = ((b.b_2) service).f(stub);
        } catch (RemoteException e) {
            registered = false;
        }

        // Null means registration failed, so callers must check before using the session.
        return registered ? new CustomTabsSession(service, stub, componentName) : null;
    }
}
