// Stands in for androidx.browser's ICustomTabsService.Stub (renamed): the connection reads its
// static field before it wraps the service's binder.
package b;

public final class c_2 {
    public static int b;
}
