// Stands in for a renamed remote-call library's generation settings of a call.
package query;

public final class QueryBuilder {
}
