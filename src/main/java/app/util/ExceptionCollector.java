/*
 * Uses compare-and-set without locks: each added throwable is merged with any one already held
 * into a CompositeException.
 */
package app.util;

import app.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Accumulates throwables until it is drained; once drained it holds the terminal marker
 * and rejects further additions.
 */
public final class ExceptionCollector extends AtomicReference {
	public final boolean addException(Throwable th) {
		TerminatedException terminatedException = ExceptionUtil.TERMINATED;
		while (true) {
			Throwable th3 = (Throwable) get();
			if (th3 == ExceptionUtil.TERMINATED) {
				return false;
			}
			Throwable combined = th3 == null ? th : new CompositeException(th3, th);
			do {
				// If the swap fails while the value is unchanged, the same swap is retried. Once
				// another thread changes the value, the outer loop rereads it and combines again.
				if (compareAndSet(th3, combined)) {
					return true;
				}
			} while (get() == th3);
		}
	}

	public final Throwable drainExceptions() {
		TerminatedException terminatedException = ExceptionUtil.TERMINATED;
		Throwable th = (Throwable) get();
		TerminatedException exceptionHelperTerminatedException = ExceptionUtil.TERMINATED;
		// Returns the held throwable, or null if there is none, and installs the marker; draining
		// again returns the marker itself.
		return th != exceptionHelperTerminatedException ? (Throwable) getAndSet(exceptionHelperTerminatedException) : th;
	}
}
