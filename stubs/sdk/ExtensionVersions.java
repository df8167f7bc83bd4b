// Stands in for androidx.core's BuildCompat.Extensions30Impl (renamed): reads the version of an
// SDK extension (API 30 and later).
package sdk;

import android.os.ext.SdkExtensions;

public final class ExtensionVersions {
    private ExtensionVersions() {
    }

    public static int register(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
