package app.accessibility;

import com.google.android.material.slider.Slider;

import overlay2.CrosshairDialogFragment;
import z3.ui.carouselview.ui.widget.CarouselView;

/**
 * A task posted to a view or handler. kind fixes what target must be: 5 a CarouselView, whose
 * centred item is reported as selected; 23 a CrosshairDialogFragment, whose ambient slider sweeps
 * up and down every 200 ms until the user moves it.
 */
public final class ScrollRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ScrollRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 5:
                ((CarouselView) target).reportCentredItem();
                return;
            default: {
                CrosshairDialogFragment fragment = (CrosshairDialogFragment) target;
                // Gone once the view is destroyed
                if (fragment.handler == null || fragment.slider == null) {
                    return;
                }
                Slider slider = fragment.slider;
                float step = slider.getStepSize() > 0 ? slider.getStepSize() : (slider.getValueTo() - slider.getValueFrom()) / 10f;
                // visible tells whether the sweep is rising
                fragment.level = Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), fragment.level + (fragment.visible ? step : -step)));
                if (fragment.level >= slider.getValueTo() || fragment.level <= slider.getValueFrom()) {
                    fragment.visible = !fragment.visible;
                }
                slider.setValue(fragment.level);
                fragment.handler.postDelayed(this, 200L);
            }
        }
    }
}
