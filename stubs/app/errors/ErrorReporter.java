// Stands in for DivKit's ParsingErrorLogger (renamed): where an error is reported.
package app.errors;

public interface ErrorReporter {
    void onError(Exception error);
}
