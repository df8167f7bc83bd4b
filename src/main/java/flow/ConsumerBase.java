/*
 * Abstract contract over a SlotOwner: accept returns a flag and drain returns continuations.
 */
package flow;

public abstract class ConsumerBase {

   public abstract kotlin.coroutines.Continuation[] drain(SlotOwner owner);

   public abstract boolean accept(SlotOwner owner);
}
