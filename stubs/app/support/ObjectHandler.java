// Stands in for kotlinx-serialization's ObjectSerializer (renamed): the serializer of an object.
package app.support;

public final class ObjectHandler {
}
