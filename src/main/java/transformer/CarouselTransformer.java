package transformer;

import android.view.View;

/**
 * Shapes a carousel item by its distance from the centre: the centred item is full size and
 * opaque, and items shrink and fade until visibleCount / 2 items away.
 */
public final class CarouselTransformer {
    public final int visibleCount;

    public CarouselTransformer(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /**
     * offset is the distance from the centre in items: 0 centred, -1 and 1 the neighbours.
     */
    public void transform(View view, float offset) {
        float distance = Math.min(1f, Math.abs(offset) / (visibleCount / 2f));
        float scale = 1f - 0.3f * distance;
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setAlpha(1f - 0.5f * distance);
    }
}
