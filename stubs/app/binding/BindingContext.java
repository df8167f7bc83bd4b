// Stands in for DivKit's BindingContext (renamed): what a view is bound with.
package app.binding;

public final class BindingContext {
}
