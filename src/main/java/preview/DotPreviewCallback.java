package preview;

/**
 * Owner of the center dot panel. GenerateActivity implements it; the panel's listeners cast it
 * back to reach the live preview.
 */
public interface DotPreviewCallback {
}
