/*
 * Abstract CancellationException base; AbortingCollector treats any such cause as handled.
 */
package flow;

import java.util.concurrent.CancellationException;

public abstract class FlowException extends CancellationException {
}
