/*
 * Declares three operations that clear, write or test a field, each taking a TypeInfo.
 */
package app.field.accessor;

import app.iterators.TypeInfo;

import app.serial.FieldType;

public interface FieldChecker {

    void clearField(TypeInfo typeInfo);

    void writeValue(TypeInfo typeInfo, int index, FieldType fieldType, Object value);

    boolean hasField(TypeInfo typeInfo);
}
