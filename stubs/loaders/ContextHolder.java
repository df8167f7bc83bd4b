// Stands in for a renamed library holder of a Context.
package loaders;

import android.content.Context;

public class ContextHolder {
    public Context context;
}
