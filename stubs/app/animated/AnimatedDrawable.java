// Stands in for glide's GifDrawable (renamed): the resource class of an animated image.
package app.animated;

public final class AnimatedDrawable {
}
