// Stands in for a renamed library callback that hands a loaded image to its setter.
package binding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import callback.SessionContext;
import threading.ThreadHolder;

public class ImageBinder {
    public final ThreadHolder owner;
    public final SessionContext setter;
    public final Object loader;
    public final int placeholder;
    public final SessionContext rotator;

    public ImageBinder(ThreadHolder owner, SessionContext setter, Object loader, int placeholder, SessionContext rotator) {
        this.owner = owner;
        this.setter = setter;
        this.loader = loader;
        this.placeholder = placeholder;
        this.rotator = rotator;
    }

    public void deliver(Bitmap bitmap) {
        if (setter != null) {
            setter.invoke(new BitmapDrawable(null, bitmap));
        }
    }
}
