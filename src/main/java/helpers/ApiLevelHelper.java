package helpers;

import android.os.Build;

public final class ApiLevelHelper {

    private ApiLevelHelper() {
    }

    /**
     * On Android 8.0 and 8.1 the system's overlay check can lag behind a fresh grant, so the
     * outcome the permission screen saw is stored and read instead.
     */
    public static boolean shouldStoreOverlayGrant() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1;
    }
}
