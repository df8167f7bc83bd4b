// Stands in for DivKit's EvaluableType.
package evaluable;

public enum EvaluableType {
    INTEGER,
    NUMBER,
    BOOLEAN,
    STRING,
    DATETIME,
    COLOR,
    URL,
    DICT,
    ARRAY
}
