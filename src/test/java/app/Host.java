package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import androidx.room.MultiInstanceInvalidationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the device does for the program beside it under Robolectric. */
public final class Host {

    private Host() {
    }

    /** Room's invalidation service, which both crosshair databases bind, answers the binding. */
    public static void bindRoomService() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, MultiInstanceInvalidationService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MultiInstanceInvalidationService.class),
                Robolectric.buildService(MultiInstanceInvalidationService.class, intent).create().get().onBind(intent));
    }
}
