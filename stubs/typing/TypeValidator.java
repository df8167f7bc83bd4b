// Stands in for DivKit's TypeHelper: a type's default value and its check.
package typing;

public interface TypeValidator {
    Object defaultValue();

    boolean isValid(Object value);
}
