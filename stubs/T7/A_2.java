// Stands in for okio's Source, renamed.
package T7;

import okio.Source;

public interface A_2 extends Source {
}
