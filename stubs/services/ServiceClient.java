// Stands in for a renamed library client bound to a Context.
package services;

import android.content.Context;

public class ServiceClient {
    public final Context context;

    public ServiceClient(Context context) {
        this.context = context;
    }
}
