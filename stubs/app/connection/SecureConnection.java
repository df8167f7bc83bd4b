// Stands in for OkHttp's RealConnection (renamed): a connection and the TLS handshake it made.
package app.connection;

import java.security.cert.Certificate;
import java.util.List;

public final class SecureConnection {
    public Handshake handshake;

    /** The TLS handshake of a connection: the certificates the peer sent. */
    public static final class Handshake {
        private final List<Certificate> certificates;

        public Handshake(List<Certificate> certificates) {
            this.certificates = certificates;
        }

        public List<Certificate> certificates() {
            return certificates;
        }
    }
}
