// Stands in for okio's Sink, renamed.
package T7;

import okio.Sink;

public interface y_2 extends Sink {
}
