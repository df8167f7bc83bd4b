// Stands in for DivKit's JsonTemplate.
package template;

public interface Template {
}
