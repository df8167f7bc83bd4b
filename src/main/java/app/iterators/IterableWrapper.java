/*
 * Adapts one of four source types into a Java Iterable. The mode, fixed at construction, chooses
 * both the cast and the iterator type: mode 0 an ElementList, 1 a Producer, 2 a SizedArray, and
 * any other value an ItemSequence.
 */
package app.iterators;

import elements.ElementList;

import iteration.IteratorWrapper;

import java.util.Iterator;

import markers.SafeIterator;

public final class IterableWrapper implements Iterable, SafeIterator {
    public final int mode;
    public final Object source;

    public IterableWrapper(Object source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (mode) {
            case 0:
                return new ArrayIterator((ElementList) source);
            case 1:
                // The producer is invoked anew on every iterator() call.
                return new IteratorWrapper((Iterator) ((functions.Producer) source).invoke());
            case 2:
                return new ArrayIterator((container.SizedArray) source, 7);
            default:
                sequences.ItemSequence sequence = (sequences.ItemSequence) source;
                return new traversal.ItemSequenceIterator(sequence);
        }
    }
}
