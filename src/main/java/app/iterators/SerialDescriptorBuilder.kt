/*
 * Collects per-element metadata for a named descriptor in parallel lists that share one index per
 * element; addElement appends to all four together, so their sizes always stay equal.
 */
package app.iterators

import java.util.ArrayList
import java.util.HashSet

class SerialDescriptorBuilder(serialName: String) {
    val serialName: String = serialName.toString()
    val elementNames: ArrayList<String?> = ArrayList<String?>()
    val elementNameSet: HashSet<String?> = HashSet<String?>()
    val elementDescriptors: ArrayList<TypeInfo?> = ArrayList<TypeInfo?>()
    val elementAnnotations: ArrayList<List<Any?>?> = ArrayList<List<Any?>?>()
    val elementOptionals: ArrayList<Boolean?> = ArrayList<Boolean?>()

    companion object {
        @JvmStatic
        fun addElement(
            builder: SerialDescriptorBuilder,
            elementName: String,
            descriptor: TypeInfo
        ) {
            // The set's add returns false for a repeated name, so a duplicate fails with
            // IllegalArgumentException before any list grows.
            if (!builder.elementNameSet.add(elementName)) {
                require(false) { "Element with name '" + elementName.toString() + "' is already registered in " + builder.serialName.toString() }
            }
            builder.elementNames.add(elementName)
            builder.elementDescriptors.add(descriptor)
            builder.elementAnnotations.add(emptyList())
            builder.elementOptionals.add(false)
        }
    }
}
