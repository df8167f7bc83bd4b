// Stands in for kotlinx.serialization's CompositeDecoder, renamed: the element reads of a
// structure (A and B serializable elements, y int, r byte, f long, q inline, h double, z short,
// l boolean, k string, j float, D char) and a, which ends the structure.
package C7

import B7.g_2
import D7.g0_2

interface a_2 {
    fun <T> A(descriptor: g_2, i: Int, deserializer: z7.a_2<T>, obj: T?): T

    fun <T : Any> B(descriptor: g_2, i: Int, deserializer: z7.a_2<T?>, obj: T?): T?

    fun y(descriptor: g_2, i: Int): Int

    fun r(descriptor: g0_2, i: Int): Byte

    fun f(descriptor: g_2, i: Int): Long

    fun q(descriptor: g0_2, index: Int): c_2

    fun h(descriptor: g_2, index: Int): Double

    fun z(descriptor: g0_2, i: Int): Short

    fun l(descriptor: g_2, index: Int): Boolean

    fun k(descriptor: g_2, index: Int): String

    fun a(descriptor: g_2)

    fun j(descriptor: g0_2, i: Int): Float

    fun D(descriptor: g0_2, index: Int): Char
}
