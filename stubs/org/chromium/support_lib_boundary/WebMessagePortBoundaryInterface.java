// Stands in for the WebView support library's boundary interface of a message port (org.chromium.support_lib_boundary).
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
