/*
 * Rating bar that can also act as a Yandex native ad Rating view. It adds nothing beyond passing
 * the constructor arguments through.
 */
package z3.core.widget.crosshair.ads;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.yandex.mobile.ads.nativeads.Rating;

public class YandexRatingView extends
		AppCompatRatingBar
		implements
		Rating {

	public YandexRatingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
