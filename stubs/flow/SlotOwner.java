// Stands in for kotlinx-coroutines' AbstractSharedFlow (renamed): the flow that owns the slots.
package flow;

public abstract class SlotOwner {
}
