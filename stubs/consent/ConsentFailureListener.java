// Stands in for UMP's ConsentInformation.OnConsentInfoUpdateFailureListener.
package consent;

public interface ConsentFailureListener {
    void onConsentInfoUpdateFailure(ConsentError error);
}
