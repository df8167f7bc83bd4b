// Stands in for kotlinx-serialization's SerialDescriptor as the renamed decoder's primitive
// getters name it.
package app.field.internal;

public interface ValueType {
}
