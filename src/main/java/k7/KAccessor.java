/*
 * Member reference that can also be called as a two-argument function.
 */
package k7;

import kotlin.jvm.functions.Function2;

public interface KAccessor extends KMember, Function2 {
}
