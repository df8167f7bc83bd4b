/*
 * Static helpers for turning Base64 text into a Bitmap and for writing debug and error lines to
 * Android's log.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

public final class Utils {

    /**
     * Decodes a Base64 encoded image.
     */
    public static Bitmap bitmapFromString(String encoded) {
        // Malformed Base64 makes decode throw IllegalArgumentException.
        byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Returns the name unchanged as the log tag.
     */
    public static String tag(String name) {
        return name;
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debugFormat(String tag, String format, Object arg) {
        // The format must use exactly one argument; a missing argument throws before anything is
        // logged.
        Log.d(tag, String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
