/*
 * Holds index-addressed slots in an atomic array. When a write falls past the end, the array is
 * swapped for a larger copy. Reads past the end yield null.
 */
package app.coroutines;

import app.tasks.Result;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ResizableArray {
    private volatile AtomicReferenceArray<Object> atomicArray;

    public ResizableArray(int i) {
        this.atomicArray = new AtomicReferenceArray<>(i);
    }

    public final int length() {
        return this.atomicArray.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.atomicArray;
        // An index past the current length returns null instead of throwing; a negative index
        // still throws from the atomic array.
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void put(int i, Result result) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.atomicArray;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, result);
            return;
        }
        // Grow to at least twice the current length, copying the old entries.
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i + 1 < length * 2 ? length * 2 : i + 1);
        for (int i2 = 0; i2 < length; i2++) {
            atomicReferenceArray2.set(i2, atomicReferenceArray.get(i2));
        }
        atomicReferenceArray2.set(i, result);
        this.atomicArray = atomicReferenceArray2;
    }
}
