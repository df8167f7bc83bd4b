package toolbar

import android.app.Activity
import android.widget.FrameLayout

/**
 * Where the Yandex native ad is shown on a screen: its container and the screen.
 */
class AdContainer(@JvmField val container: FrameLayout?, @JvmField val activity: Activity?)
