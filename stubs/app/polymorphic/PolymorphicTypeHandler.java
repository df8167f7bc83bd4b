// Stands in for kotlinx-serialization's PolymorphicSerializer (renamed): the serializer of the
// subclasses of one base class.
package app.polymorphic;

public final class PolymorphicTypeHandler {
    public final Class<?> baseClass;

    public PolymorphicTypeHandler(Class<?> baseClass) {
        this.baseClass = baseClass;
    }
}
