/*
 * Shows a guide screen. onCreate inflates its layout and requires two views inside it, a
 * SwitchCompat with id guide_show_detail and a NestedScrollView with id scrollView. It then sets
 * the inflated LinearLayout as the content and keeps the scroll view in a field. onStart runs an
 * integer ValueAnimator whose updates go to an AnimatorUpdateDispatcher built with this activity
 * and 4. onStart reads scrollView, so onCreate must have completed without throwing first.
 */
package z3.core.widget.crosshair.service.exception;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;

import animation.AnimatorUpdateDispatcher;

import com.google.android.play.core.appupdate.b_2;

public class OverlayServiceGuideActivity extends AppCompatActivity {
    public static final int DEFAULT_STATE;
    private static final int CONTENT_GUIDE_ID = 2131558640;
    public NestedScrollView scrollView;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this).inflate(CONTENT_GUIDE_ID, null, false);
        // i always holds the id of the view being looked up, so when a lookup returns null the
        // exception at the end names that view's resource.
        int i = R.id.guide_show_detail;
        if (((SwitchCompat) b_2.q(inflate, R.id.guide_show_detail)) != null) {
            i = R.id.scrollView;
            NestedScrollView nestedScrollView = (NestedScrollView) b_2.q(inflate, R.id.scrollView);
            if (nestedScrollView != null) {
                // The cast requires the inflated root to be a LinearLayout.
                setContentView((LinearLayout) inflate);
                this.scrollView = nestedScrollView;
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.scrollView.getChildAt(0).getHeight();
        this.scrollView.getHeight();
        // Animates from 0 to 500 over one second.
        ValueAnimator ofInt = ValueAnimator.ofInt(new int[]{0, 500});
        ofInt.setDuration(1000);
        ofInt.addUpdateListener(new AnimatorUpdateDispatcher(this, 4));
        ofInt.start();
    }
}
