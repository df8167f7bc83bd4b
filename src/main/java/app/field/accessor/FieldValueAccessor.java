/*
 * Read-side interface that fetches objects, optional objects and single primitive or string values
 * by an index, some keyed by TypeInfo and some by ValueType. It also hands out a ValueAccessor for
 * a nested value and a SharedHelper. The two object readers receive the field's previous value
 * along with its FieldType, and end takes the same TypeInfo that reading used.
 */
package app.field.accessor;

import app.iterators.TypeInfo;

import app.field.internal.ValueType;

import app.ui.SharedHelper;

import app.serial.FieldType;

public interface FieldValueAccessor {

    Object readObject(TypeInfo typeInfo, int index, FieldType fieldType, Object previousValue);

    Object readOptionalObject(TypeInfo typeInfo, int index, FieldType fieldType, Object previousValue);

    int getFieldInfo(TypeInfo typeInfo);

    void end(TypeInfo typeInfo);

    SharedHelper getSharedHelper();

    ValueAccessor getFieldValueReader(ValueType valueType, int index);

    byte getByteValue(ValueType valueType, int index);

    short getShortValue(ValueType valueType, int index);

    int getIntValue(TypeInfo typeInfo, int index);

    long getLongValue(TypeInfo typeInfo, int index);

    float getFloatValue(ValueType valueType, int index);

    double getDoubleValue(TypeInfo typeInfo, int index);

    char getCharValue(ValueType valueType, int index);

    boolean getBooleanValue(TypeInfo typeInfo, int index);

    String getStringValue(TypeInfo typeInfo, int index);
}
