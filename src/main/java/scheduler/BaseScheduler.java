/*
 * Abstract Scheduler subclass that adds only a mode constant of zero.
 */
package scheduler;

import reactive.Scheduler;

public abstract class BaseScheduler extends Scheduler {
    public static final int MODE_DEFAULT = 0;
}
