// Stands in for a renamed remote-call library's observer of a streamed call.
package api;

public final class ApiRequest {
}
