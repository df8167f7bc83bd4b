/*
 * Describes a type by name, nullability, inline flag, kind and annotations, plus indexed element
 * names, annotations and element types.
 */
package app.iterators;

import java.util.List;

public interface TypeInfo {
    String getName();

    boolean isNullable();

    int indexOfName(String name);

    int getCount();

    String getNameAt(int index);

    List getAnnotationsAt(int index);

    List getAnnotations();

    com.bumptech.glide.d_2 getKind();

    TypeInfo getElementType(int index);

    boolean hasFlag(int flag);

    boolean isInline();
}
