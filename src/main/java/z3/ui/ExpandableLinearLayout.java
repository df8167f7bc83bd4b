package z3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.R;
import app.blur.ExpandAnimation;
import app.clicks.ClickHandler;

/**
 * A vertical layout whose content child (id expandable_content) opens to its full height and
 * closes back to the height it was inflated with. Its last child toggles it.
 */
public class ExpandableLinearLayout extends LinearLayout {
    /**
     * Last click state, read by ExpandClickListener.
     */
    public static int clickState;
    public boolean isExpanded = false;
    public boolean animationStarted = false;
    public boolean inProgress = false;
    public int collapsedHeight = 0;
    public View content;
    public View snapBtn;

    public ExpandableLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.content = findViewById(R.id.expandable_content);
        this.collapsedHeight = Math.max(0, this.content.getLayoutParams().height);
        this.snapBtn = getChildAt(getChildCount() - 1);
        this.snapBtn.setOnClickListener(new ClickHandler(this, 6));
    }

    /**
     * Opens the content from its current height to the height it needs.
     */
    public final void expand() {
        this.content.measure(MeasureSpec.makeMeasureSpec(this.content.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int startHeight = this.content.getHeight();
        animateHeight(startHeight, this.content.getMeasuredHeight() - startHeight, 1);
    }

    /**
     * mode 1 grows the content by heightDelta from startHeight, any other mode shrinks it.
     */
    public final void animateHeight(int startHeight, int heightDelta, int mode) {
        this.isExpanded = mode == 1;
        this.animationStarted = true;
        this.inProgress = true;
        ExpandAnimation animation = new ExpandAnimation(this, mode, startHeight, heightDelta);
        animation.setDuration(300L);
        this.content.startAnimation(animation);
    }
}
