// Stands in for DivKit's DateTime value (renamed): a moment in milliseconds and the time zone of
// its calendar.
package app.time;

import java.util.TimeZone;

public final class Timestamp {
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("UTC");

    public final long timestampMillis;

    public Timestamp(long timestampMillis) {
        this.timestampMillis = timestampMillis;
    }
}
