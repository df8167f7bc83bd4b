/*
 * Plain holder for start, end, minimum, maximum and total times, with no logic.
 */
package app.stats;

public final class TimingStats {
	public long endTime;
	public long startTime;
	public long minTime;
	public long maxTime;
	public long totalTime;
}
