// Stands in for Crashlytics' BreadcrumbSource: it takes the handler breadcrumbs go to.
package analytics;

import crashreport.BreadcrumbLogger;

public interface EventReceiver {
    void registerHandler(BreadcrumbLogger handler);
}
