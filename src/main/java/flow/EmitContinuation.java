/*
 * Continuation frame that stores the resumed result and state label, then calls the collector's
 * emit again with itself.
 */
package flow;

public final class EmitContinuation extends V6.c_2 {
      public int label;
      public Object result;
      public final CollectingCollector collector;

      public EmitContinuation(CollectingCollector collector, T6.d_2 continuation) {
         super(continuation);
         this.collector = collector;
      }

      @Override
      public final Object invokeSuspend(Object result) {
         this.result = result;
         // Setting the sign bit marks this call of emit as a resumption, not a first call.
         this.label |= Integer.MIN_VALUE;
         return this.collector.emit(null, this);
      }
   }
