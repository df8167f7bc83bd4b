// Stands in for the renamed dagger module that SharedHelper's registry provider (kind 21) is built
// from; the provider reads nothing from it.
package billing;

public final class BillingController {
}
