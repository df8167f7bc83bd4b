// Stands in for androidx.webkit's WebMessageCompat: a string or array-buffer message.
package webmessage;

public class WebMessage {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessage(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessage(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
