package toolbar

import com.yandex.mobile.ads.rewarded.RewardedAd
import z3.ads.rewards.RewardUnlockActivity

/**
 * The Yandex rewarded ad of the reward unlock screen: the ad on show, how often showing it failed,
 * and whether its reward was earned.
 */
class RewardAdHolder(@JvmField val activity: RewardUnlockActivity?) {
    @JvmField
    val tag = "RewardAdHolder"

    @JvmField
    var failures = 0

    @JvmField
    var rewarded = false

    @JvmField
    var rewardedAd: RewardedAd? = null

    // Yandex ads get no fill here, so a new request leaves no ad to show.
    fun requestAd() {
        rewardedAd = null
    }
}
