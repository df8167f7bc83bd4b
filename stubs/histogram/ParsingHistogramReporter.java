// Stands in for DivKit's ParsingHistogramReporter.
package histogram;

public interface ParsingHistogramReporter {
}
