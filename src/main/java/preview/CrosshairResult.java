package preview;

/**
 * What the save dialog hands to GenerateActivity: the crosshair's name and its preview image as
 * Base64 PNG.
 */
public final class CrosshairResult {
    public String name;
    public String payload;
}
