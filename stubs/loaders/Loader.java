// Stands in for glide's ModelLoader as the renamed loader factories return it.
package loaders;

public interface Loader {
}
