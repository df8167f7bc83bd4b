/*
 * Stores ints in a circular array whose capacity is always a power of two, so positions wrap with
 * a bitmask instead of a modulo. head is the oldest slot and tail the next free one. Only
 * appending is shown.
 */
package container;

public final class RingBuffer {
    public int head;
    public int[] elements;
    public int tail;
    public int mask;

    public RingBuffer() {
        // 8 already has one set bit, so the rounding branch is skipped; capacity is 8 and mask 7.
        var inRange = 8;
        if (Integer.bitCount(8) != 1) {
            inRange = Integer.highestOneBit(8 - 1) << 1;
        }
        mask = inRange - 1;
        elements = new int[inRange];
    }

    public final void addLast(int element) {
        var elements = this.elements;
        elements[tail] = element;
        // Wraps past the end: tail 7 becomes (7 + 1) & 7 = 0.
        tail = (mask & (tail + 1));
        if (tail == head) {
            // Full: double the array and move the elements from head onward to the front
            var allocate = elements.length;
            var head = allocate - this.head;
            var expand = allocate << 1;
            // Doubling past the int range gives a negative number.
            if (expand < 0) throw new RuntimeException("Max array capacity exceeded");
            int[] newArray = new int[expand];
            System.arraycopy(elements, this.head, newArray, 0, allocate - this.head);
            System.arraycopy(this.elements, 0, newArray, head, this.head);
            this.elements = newArray;
            this.head = 0;
            this.tail = allocate;
            mask = expand - 1;
        }
    }
}
