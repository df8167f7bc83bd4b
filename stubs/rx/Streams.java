// Stands in for RxJava's Flowable.bufferSize() default.
package rx;

public final class Streams {
    public static final int bufferSize = Math.max(1, Integer.getInteger("rx2.buffer-size", 128));

    private Streams() {
    }
}
