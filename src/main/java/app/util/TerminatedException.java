/*
 * Marker throwable that skips stack capture, so creating it is cheap.
 */
package app.util;

public final class TerminatedException extends Throwable {
	@Override
	public final Throwable fillInStackTrace() {
		return this;
	}

	public TerminatedException(String str) {
		super(str);
	}
}
