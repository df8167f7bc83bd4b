// Stands in for androidx.webkit's WebViewFeatureInternal; no WebView support library is here, so no feature is supported.
package webmessage;

public enum WebFeatures {
    MESSAGE_PAYLOAD;

    public boolean isSupported() {
        return false;
    }
}
