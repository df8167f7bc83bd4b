// Stands in for kotlinx.serialization's SerialDescriptor as the element reads name it, renamed: h
// is getElementDescriptor.
package D7

import B7.g_2

interface g0_2 {
    fun h(index: Int): g_2
}
