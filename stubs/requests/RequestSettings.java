// Stands in for the NTP time library's request settings (its defaults).
package requests;

public class RequestSettings {
    public static final RequestSettings DEFAULT = new RequestSettings();
}
