/*
 * Adapts the shared rating bar widget to the Yandex native ads Rating interface and adds no
 * behaviour of its own.
 */
package z3.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.mobile.ads.nativeads.Rating;

import widget.BaseRatingBar;

public class YandexRatingView extends BaseRatingBar implements Rating {
    public YandexRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
