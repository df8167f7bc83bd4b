// Stands in for UMP's consent form loader: no form is required here, so loading ends at once as
// a dismissed form without an error.
package com.google.android.gms.internal.consent_sdk;

public final class zzbo {
    public void zzb(zzbm onLoaded, zzbn onFailed) {
        onLoaded.request.finish(null);
    }
}
