/*
 * Answers platform version questions, including for preview builds that still report an older SDK
 * level. The init block runs once on first use and registers version keys with ExtensionVersions.
 * isCodenameAtLeast orders preview codenames, and isAndroidSOrLater relies on it for S previews
 * running at R level.
 */
package app.compat

import android.os.Build
import sdk.ExtensionVersions
import java.util.Locale

object VersionCompat {
    init {
        // Queries the SDK extension versions once, on R and later
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(Build.VERSION_CODES.R)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(Build.VERSION_CODES.S)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(Build.VERSION_CODES.TIRAMISU)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ExtensionVersions.register(1000000)
        }
    }

    fun isCodenameAtLeast(codename: String): Boolean {
        val current = Build.VERSION.CODENAME
        // Final release builds report REL, so they are never treated as a preview of any codename.
        if ("REL" == current) {
            return false
        }
        // Only the BAKLAVA codename has a known order; others compare alphabetically
        val curReleased = if (current.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        val minReleased = if (codename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
        return if (curReleased != null && minReleased != null) {
            curReleased >= minReleased
        } else if (curReleased == null && minReleased == null) {
            current.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
        } else {
            // Exactly one side is BAKLAVA here: current BAKLAVA against S yields true, and current
            // S against BAKLAVA yields false.
            curReleased != null
        }
    }

    val isAndroidSOrLater: Boolean
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true
        } else Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isCodenameAtLeast("S")

    const val DEFAULT_VALUE = 0
}
