package consentflow;

import callbacks.ConsentCallback;
import consent.ConsentError;

/** One consent-gathering run; it ends with the consent form's error, or null without one. */
public final class ConsentRequest {
    public final ConsentCallback callback;

    public ConsentRequest(ConsentCallback callback) {
        this.callback = callback;
    }

    public void finish(ConsentError error) {
        callback.onConsentGathered(error);
    }
}
