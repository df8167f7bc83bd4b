/*
 * A CancellationException that records the collector passed to it.
 */
package flow;

import java.util.concurrent.CancellationException;

/**
 * Thrown to stop flow collection early. It carries no stack trace.
 */
public final class AbortFlowException extends CancellationException 
{
    /**
     * Marked transient, so it is left out when the exception is serialized.
     */
    public final transient kotlinx.coroutines.flow.FlowCollector flow;

    public AbortFlowException(kotlinx.coroutines.flow.FlowCollector owner) 
    {
        super("Flow was aborted, no more elements needed");
        this.flow = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Skips capturing stack frames, so each instance is cheaper to create.
        var emptyTrace = new StackTraceElement[0];
        setStackTrace(emptyTrace);
        return this;
    }
}
