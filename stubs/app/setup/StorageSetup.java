// Stands in for a renamed DivKit setup of its storage, which starts a storage session.
package app.setup;

public final class StorageSetup {
}
