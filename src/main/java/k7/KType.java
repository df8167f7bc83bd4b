/*
 * Describes a type by its type arguments, its nullability mark and its classifier, and it can
 * carry annotations.
 */
package k7;

import java.util.List;

import kotlin.reflect.KClassifier;

public interface KType extends kotlin.reflect.KAnnotatedElement {

    List getArguments();

    boolean isMarkedNullable();

    KClassifier getClassifier();

}
