/*
 * Shows the overlay permission guide: onCreate inflates overlay_error, checks that the
 * appearInOtherAppSwitch and scroll views exist, throws a NullPointerException naming the missing
 * resource otherwise, and keeps the scroll view. onStart then scrolls that view down by animation
 * each time the activity starts.
 */
package app.service.exception;

import app.R;

import androidx.viewbinding.ViewBindings;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

public class OverlayServiceGuideActivity extends AppCompatActivity {

    public NestedScrollView scrollView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater=LayoutInflater.from(this);
        View view=layoutInflater.inflate(R.layout.overlay_error, null,false);
        int id;
        // The switch is only checked for presence and is not kept in a field.
        if (((SwitchCompat) ViewBindings.findChildViewById(view, (id= R.id.appearInOtherAppSwitch))) == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(view, (id= R.id.scroll));
            if (scroll == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
                // The root of overlay_error is cast to LinearLayout, so the layout must have one
                // at its root.
                setContentView((LinearLayout) view);
                scrollView=scroll;
            }
        }
    }


    public static final int DEFAULT_OFFSET = 0;

    @Override
    public final void onStart() {
        super.onStart();
        scrollView.getChildAt(0).getHeight();
        scrollView.getHeight();
        // Each start, scrollTo moves through offsets 0 to 500 pixels over 1000 ms, one call per
        // animation frame.
        ValueAnimator animator = ValueAnimator.ofInt(0, 500);
        animator.setDuration(1000);
        animator.addUpdateListener(
                valueAnimator -> scrollView.scrollTo(0, (int) valueAnimator.getAnimatedValue()));
        animator.start();
    }

}
