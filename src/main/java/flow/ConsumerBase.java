package flow;

/**
 * Each subclass decides, per owner, whether to accept it and what to drain.
 */
public abstract class ConsumerBase {

   public abstract T6.d_2[] drain(SlotOwner owner);

   public abstract boolean accept(SlotOwner owner);
}
