// Stands in for DivKit's parsing environment.
package environment;

public interface Environment {
}
