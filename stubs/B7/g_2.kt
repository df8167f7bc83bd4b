// Stands in for kotlinx.serialization's SerialDescriptor, renamed: c is isNullable.
package B7

interface g_2 {
    fun c(): Boolean
}
