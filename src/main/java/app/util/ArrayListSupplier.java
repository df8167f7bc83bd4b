/*
 * Singleton that returns a new, empty ArrayList on every call or apply, ignoring the argument to
 * apply.
 */
package app.util;

import app.functions.Function;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public enum ArrayListSupplier implements Function, Callable {
	INSTANCE;

	@Override
	public final Object apply(Object o) {
		return new ArrayList();
	}

	@Override
	public final Object call() {
		return new ArrayList();
	}
}
