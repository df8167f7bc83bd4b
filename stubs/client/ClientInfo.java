// Stands in for a renamed remote-call library's description of the calling client.
package client;

public final class ClientInfo {
}
