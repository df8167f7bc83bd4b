// Stands in for Firebase encoders' EncodingException.
package encoding;

public class EncoderException extends RuntimeException {
    public EncoderException(String message) {
        super(message);
    }
}
