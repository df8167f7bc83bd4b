package app.lifecycle;

import palette.ColorPalette;
import threading.ThreadHolder;

/**
 * Keeps subscriptions by key and moves them between palettes, pausing their listeners when
 * their palette is detached and resuming them when they are pointed at a new one.
 */
public final class TargetRegistry {

	public final ThreadHolder resolver;

	public final java.util.LinkedHashMap<String, Subscription> entries = new java.util.LinkedHashMap<>();
	public final java.util.LinkedHashSet<String> keys = new java.util.LinkedHashSet<>();

	public TargetRegistry(final ThreadHolder resolver) {
		this.resolver = resolver;
	}

	// ── Lifecycle transitions ────────────────────────────────────────────────

	/** Points every listed entry at the given palette and resumes listeners paused by {@link #detach}. */
	public void retarget(final ColorPalette dispatcher) {
		// Only keys listed in keys are visited. An entry stored in entries without its key here is
		// never retargeted or resumed.
		for (final String key : keys) {
			final Subscription entry = entries.get(key);
			// Missing entries are skipped, and so are entries already on this palette, which keep
			// their current state.
			if (entry == null || dispatcher.equals(entry.palette)) continue;
			
			entry.palette = dispatcher;
			
			if (entry.pending) {
				entry.listener.resume();
				entry.pending = false;
			}
		}
	}

	/** Clears the palette from every entry holding it and pauses their listeners. */
	public void detach(final ColorPalette dispatcher) {
		// This walks every entry, not only listed keys, so an unlisted entry can be paused here
		// but never resumed by retarget.
		for (final Subscription entry : entries.values()) {
			if (!dispatcher.equals(entry.palette)) continue;
			entry.palette = null;
			entry.listener.pause();
			// pending marks a listener paused by detach, so retarget resumes it once and then
			// clears the flag.
			entry.pending = true;
		}
	}
	
}
