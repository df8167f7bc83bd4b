// Stands in for UMP's form-load failure listener, which reports the error to the consent request.
package com.google.android.gms.internal.consent_sdk;

import consentflow.ConsentRequest;

public final class zzbn {
    public final ConsentRequest request;

    public zzbn(ConsentRequest request) {
        this.request = request;
    }
}
