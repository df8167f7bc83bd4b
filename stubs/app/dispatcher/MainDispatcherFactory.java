// Stands in for kotlinx-coroutines-android's AndroidDispatcherFactory (renamed): the factory the
// Main dispatcher loader finds.
package app.dispatcher;

public final class MainDispatcherFactory {
}
