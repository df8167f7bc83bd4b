/*
 * Kinds of template failure: missing parts, type or value problems, dependency failure.
 */
package template.core;

public enum TemplateError {
    MISSING_TEMPLATE,
    MISSING_VALUE,
    MISSING_VARIABLE,
    TYPE_MISMATCH,
    INVALID_VALUE,
    DEPENDENCY_FAILED;
}
