// Stands in for kotlinx.serialization's Decoder, renamed: d, v, E, G, n, t, H, I, e and p decode
// a boolean, the not-null mark, a byte, short, int, long, float, double, char and string; g an
// enum index, i an inline value, c begins a structure and F decodes a serializable value.
package C7

import B7.g_2
import z7.a_2

interface c_2 {
    fun <T> F(deserializer: a_2<T>): T

    fun d(): Boolean

    fun v(): Boolean

    fun E(): Byte

    fun G(): Short

    fun n(): Int

    fun t(): Long

    fun H(): Float

    fun I(): Double

    fun e(): Char

    fun p(): String

    fun g(enumDescriptor: g_2): Int

    fun i(descriptor: g_2): c_2

    fun c(descriptor: g_2): C7.a_2
}
