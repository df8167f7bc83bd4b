package preview;

/**
 * Owner of the inner-lines panel. GenerateActivity implements it; the panel's listeners cast it
 * back to reach the live preview.
 */
public interface InnerLinesPreviewCallback {
}
