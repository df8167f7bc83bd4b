// Stands in for the star rating bar library's BaseRatingBar: the platform's RatingBar.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class BaseRatingBar extends RatingBar {
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
