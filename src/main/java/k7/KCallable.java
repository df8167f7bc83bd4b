/*
 * Describes a callable declaration: calling it with positional arguments or with a map of
 * parameters, and reading its parameters, return type, type parameters, visibility and modality
 * flags.
 */
package k7;

import java.util.List;
import java.util.Map;

public interface KCallable extends kotlin.reflect.KAnnotatedElement {

    Object call(Object... args);

    Object callBy(Map args);

    List getParameters();

    KType getReturnType();

    List getTypeParameters();

    KVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
