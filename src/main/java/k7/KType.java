package k7;

import java.util.List;

/**
 * Describes a type by its arguments, nullability and classifier.
 */
public interface KType extends KElement {

    List getArguments();

    boolean isMarkedNullable();

    KClassifier getClassifier();

}
