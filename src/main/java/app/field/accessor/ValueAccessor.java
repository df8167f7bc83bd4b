/*
 * Wraps one value: reports whether it is present, converts it to a primitive, a string, an option
 * index or an object of a given FieldType, and yields a FieldValueAccessor or child ValueAccessor
 * for a TypeInfo.
 */
package app.field.accessor;

import app.iterators.TypeInfo;

import app.serial.FieldType;

public interface ValueAccessor {

    boolean isPresent();

    FieldValueAccessor getAccessor(TypeInfo typeInfo);

    ValueAccessor getChildren(TypeInfo typeInfo);

    boolean getBooleanValue();

    int getOptionIndex(TypeInfo typeInfo);

    String getStringValue();

    Object decodeValue(FieldType fieldType);

    byte getByteValue();

    short getShortValue();

    int getIntValue();

    long getLongValue();

    float getFloatValue();

    double getDoubleValue();

    char getCharValue();
}
