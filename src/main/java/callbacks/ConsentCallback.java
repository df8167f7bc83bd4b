package callbacks;

import consent.ConsentError;

/** Told when gathering consent is over; error is null when it ended without a form error. */
public interface ConsentCallback {
    void onConsentGathered(ConsentError error);
}
