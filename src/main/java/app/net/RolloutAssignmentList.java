package app.net;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Class that manages the list-type internal storage for rollouts.
 */
public final class RolloutAssignmentList {
	/**
	 * The maximum number of assignment elements kept in the list.
	 */
	public int maxEntries;
	/**
	 * The list of rollout assignments
	 */
	public final ArrayList assignments;

	public RolloutAssignmentList() {
		this.maxEntries = 128;
		this.assignments = new ArrayList();
	}

	public RolloutAssignmentList(ArrayList arrayList) {
		this.maxEntries = 128;
		this.assignments = arrayList;
	}

	/**
	 * Returns an unmodifiable list of the internal rollout assignments.
	 */
	public synchronized List getAssignments() {
		// Copies under the lock, so callers get a snapshot that later replacements cannot change.
		return Collections.unmodifiableList(new ArrayList(this.assignments));
	}

	/**
	 * Returns {@code true} if the list holds more assignments than the maximum; {@code false} otherwise.
	 */
	public boolean hasRoom() {
		return this.maxEntries < this.assignments.size();
	}

	/**
	 * Replaces the list stored by this object with a new list
	 *
	 * @param list a list of rollout assignments to store
	 */
	public synchronized boolean replaceAssignments(List list) {
		// The old contents are discarded even when the new list is empty. Longer input keeps only
		// its first maxEntries elements.
		this.assignments.clear();
		if (list.size() > this.maxEntries) {
			Log.w("FirebaseCrashlytics", "Ignored 0 entries when adding rollout assignments. Maximum allowable: " + this.maxEntries, null);
			list = list.subList(0, this.maxEntries);
		}
		// Returns false when nothing was added, for example for empty input.
		return this.assignments.addAll(list);
	}
}
