// Stands in for kotlinx-serialization's ContextDescriptor (renamed): a descriptor bound to the
// class it describes.
package app.iterators;

public final class ClassBoundTypeInfo {
    public final TypeInfo original;
    public final Class<?> boundClass;

    public ClassBoundTypeInfo(TypeInfo original, Class<?> boundClass) {
        this.original = original;
        this.boundClass = boundClass;
    }
}
