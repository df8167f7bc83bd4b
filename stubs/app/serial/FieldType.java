// Stands in for kotlinx-serialization's KSerializer (renamed): how one value is written and read.
package app.serial;

public interface FieldType {
}
