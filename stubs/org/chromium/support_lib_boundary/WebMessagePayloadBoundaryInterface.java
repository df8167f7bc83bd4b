// Stands in for the WebView support library's boundary interface of a web message payload (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
