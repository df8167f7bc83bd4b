package app.accessibility;

import com.google.android.material.slider.Slider;

import overlay2.CrosshairDialogFragment;
import z3.ui.carouselview.ui.widget.CarouselView;

/**
 * Kind 5 reports the item centred in a CarouselView as selected. Kind 23 plays the ambient
 * preview of a CrosshairDialogFragment: the slider moves up and down its range by itself until the
 * user moves it, which removes this runnable.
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
        switch (this.kind) {
            case 5:
                ((CarouselView) this.target).reportCentredItem();
                return;
            case 23:
                playAmbientPreview((CrosshairDialogFragment) this.target);
                return;
        }
    }

    private void playAmbientPreview(CrosshairDialogFragment fragment) {
        // Once the view is gone the fragment has no handler and the preview stops.
        if (fragment.handler == null) {
            return;
        }
        Slider slider = fragment.slider;
        // visible is the direction: true moves up, false moves down.
        fragment.level += fragment.visible ? 2.0F : -2.0F;
        if (fragment.level >= slider.getValueTo()) {
            fragment.level = slider.getValueTo();
            fragment.visible = false;
        } else if (fragment.level <= slider.getValueFrom()) {
            fragment.level = slider.getValueFrom();
            fragment.visible = true;
        }
        slider.setValue(fragment.level);
        fragment.handler.postDelayed(this, 40L);
    }
}
