// Stands in for material's AnimationUtils.lerp under the renamed argument order.
package anim;

public final class AnimationMath {
    private AnimationMath() {
    }

    public static int lerp(float fraction, int start, int end) {
        return start + Math.round(fraction * (end - start));
    }
}
