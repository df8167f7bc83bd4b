// Stands in for a renamed material marker of an edge treatment variant.
package shape;

public interface EdgeVariant {
}
