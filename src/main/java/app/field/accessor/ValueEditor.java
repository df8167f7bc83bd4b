/*
 * Write-side counterpart of the accessors: sets primitives, strings, objects of a FieldType and an
 * option index. It opens a FieldChecker or a nested ValueEditor for a TypeInfo, exposes a
 * SharedHelper, and has a flush step that takes no arguments.
 */
package app.field.accessor;

import app.iterators.TypeInfo;

import app.serial.FieldType;

import app.ui.SharedHelper;

public interface ValueEditor {

    SharedHelper getSharedHelper();

    FieldChecker openField(TypeInfo typeInfo);

    ValueEditor getNestedEditor(TypeInfo typeInfo);

    void setOptionIndex(TypeInfo typeInfo, int index);

    void setObjectValue(FieldType fieldType, Object value);

    void setBooleanValue(boolean value);

    void setByteValue(byte value);

    void setShortValue(short value);

    void setIntValue(int value);

    void setLongValue(long value);

    void setFloatValue(float value);

    void setDoubleValue(double value);

    void setCharValue(char value);

    void setStringValue(String value);

    void flush();
}
