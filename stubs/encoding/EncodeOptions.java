// Stands in for glide's Options as its renamed encoders take them.
package encoding;

public class EncodeOptions {
}
