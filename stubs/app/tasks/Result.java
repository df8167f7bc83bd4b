// Stands in for the renamed library element that kotlinx-coroutines' ResizableAtomicArray copy
// holds.
package app.tasks;

public final class Result {
}
