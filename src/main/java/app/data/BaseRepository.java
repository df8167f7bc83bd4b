/*
 * Holds one fixed pool of four threads, shared by every repository subclass.
 */
package app.data;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseRepository {
	public static final ExecutorService executor;

	static {
		executor = Executors.newFixedThreadPool(4);
	}
}
