// Stands in for a renamed DivKit storage session.
package app.storage;

public final class StorageSession {
}
