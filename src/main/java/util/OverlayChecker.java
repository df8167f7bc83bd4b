package util;

/**
 * The reward plans screen's banner id parts. They are passed on as they are: the ad stand-in
 * serves no ad whatever the id.
 */
public final class OverlayChecker {

    private OverlayChecker() {
    }

    /** Returns the part unchanged. */
    public static String decode(String part) {
        return part;
    }
}
