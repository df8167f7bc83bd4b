package app.iterators

import android.view.ViewGroup
import java.util.NoSuchElementException

/**
 * An index-based iterator over one of several kinds of sources, selected by [type]:
 * - 0: a [D7.A_2] buffer, read from its first element on
 * - 1 to 4: byte, int, long and short arrays, each element wrapped in its value class
 * - 5: a [Q6.d_2] list
 * - 6: the children of a [ViewGroup]
 * - 7: the items of a [t.l_2]
 * - any other value: an object array
 *
 * Only the [ViewGroup] mode supports [remove]; every other mode throws [UnsupportedOperationException].
 *
 * @property source The collection or array to iterate over
 * @property type The kind of source being iterated
 * @property index The current position. Starts at 0, except for the buffer mode, where it starts at the
 *           buffer's element count and counts down to 0
 */
open class IndexedIterator(val source: Any?, val type: Int) : MutableIterator<Any?> {
    var index = 0

    /**
     * Secondary constructor for [D7.A_2] iteration.
     *
     * The index starts at the buffer's element count and counts down, while the elements are
     * returned from the first one on.
     *
     * @param buffer The buffer to iterate over
     */
    constructor(buffer: D7.A_2) : this(buffer, 0) {
        index = buffer.c
    }

    /**
     * Secondary constructor for [Array] iteration.
     *
     * @param array The array to iterate over
     */
    constructor(array: Array<Any?>) : this(array, 8)

    /**
     * Checks if there are more elements in the iteration.
     *
     * Behavior varies by iteration mode:
     * - Buffer: true until the index has counted down to 0
     * - Primitive arrays: Checks bounds against array length
     * - [Q6.d_2]: Checks bounds against the list size
     * - [ViewGroup]: Checks bounds against child count
     * - [t.l_2]: Checks bounds against its item count
     * - Regular [Array]: Checks bounds against array length
     *
     * @return true if there are more elements, false otherwise
     */
    final override fun hasNext(): Boolean = when (type) {
        0 -> index > 0 // buffer
        1 -> index < (source as ByteArray).size
        2 -> index < (source as IntArray).size
        3 -> index < (source as LongArray).size
        4 -> index < (source as ShortArray).size
        5 -> index < (source as Q6.d_2).b()
        6 -> index < (source as ViewGroup).childCount
        7 -> (source as t.l_2).d > index
        else -> index < (source as Array<*>).size
    }

    /**
     * Returns the next element in the iteration.
     *
     * Behavior varies by iteration mode:
     * - Buffer: Returns the element at the buffer's count minus the index, then decrements the index
     * - Primitive arrays: Wraps values in corresponding value classes
     * - [Q6.d_2]: Returns element at current index
     * - [ViewGroup]: Returns child view at current index
     * - [t.l_2]: Returns element from its items array
     * - Regular [Array]: Returns element at current index
     *
     * All modes but the buffer mode increment the index after retrieval.
     *
     * @return The next element in the iteration
     * @throws NoSuchElementException if there are no more elements
     * @throws IndexOutOfBoundsException if ViewGroup.getChildAt returns null
     */
    final override fun next(): Any? = when (type) {
        0 -> (source as D7.A_2).e[source.c - index--]  // buffer
        1 -> {
            if (index >= (source as ByteArray).size) throw NoSuchElementException(index.toString())
            source[index++].toUByte()
        }
        2 -> {
            if (index >= (source as IntArray).size) throw NoSuchElementException(index.toString())
            source[index++].toUInt()
        }
        3 -> {
            if (index >= (source as LongArray).size) throw NoSuchElementException(index.toString())
            source[index++].toULong()
        }
        4 -> {
            if (index >= (source as ShortArray).size) throw NoSuchElementException(index.toString())
            source[index++].toUShort()
        }
        5 -> {
            if (!hasNext()) throw NoSuchElementException()
            (source as Q6.d_2).get(index++)
        }
        6 -> (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException() // ViewGroup
        7 -> (source as t.l_2).c[index++]
        else -> { // Regular Array
            try {
                (source as Array<*>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                index--
                val exception = NoSuchElementException(e.message)
                throw exception
            }
        }
    }

    /**
     * Removes the last element returned by [next].
     *
     * Supported only for [ViewGroup], where the child view is removed.
     *
     * @throws UnsupportedOperationException for every other mode
     */
    final override fun remove() {
        when (type) {
            6 -> (source as ViewGroup).removeViewAt(--index) // ViewGroup
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
