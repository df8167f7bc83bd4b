// Stands in for a renamed remote-call library's description of the server a call goes to.
package client;

public final class ClientConfig {
}
