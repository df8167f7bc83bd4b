// Stands in for kotlinx.serialization's SerializationException, renamed.
package z7

class f_2(message: String?) : IllegalArgumentException(message)
