// Stands in for glide's GifDrawable as its encoder reaches its state (package-private there).
package gif;

public class AnimatedGifDrawable {
    public State state;

    public static class State {
        public Object frameLoader;
    }
}
