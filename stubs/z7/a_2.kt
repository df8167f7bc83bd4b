// Stands in for kotlinx.serialization's DeserializationStrategy, renamed.
package z7

import B7.g_2
import C7.c_2

interface a_2<T> {
    val descriptor: g_2

    fun deserialize(decoder: c_2): T
}
