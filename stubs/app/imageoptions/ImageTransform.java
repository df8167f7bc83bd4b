// Stands in for glide's Transformation (renamed): a change applied to a loaded resource.
package app.imageoptions;

public interface ImageTransform {
}
