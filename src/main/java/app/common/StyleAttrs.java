/*
 * Holds four public static int arrays as shared constants and declares no methods. The final
 * modifier fixes only each array reference, so a write to an element would be seen by every reader
 * of that array.
 */
package app.common;

public abstract class StyleAttrs {
    public static final int[] mainAttrs = {2130969851, 2130969853, 2130969864, 2130969865, 2130969879, 2130969880, 2130969886};
    public static final int[] sharedAttrs = {2130969057, 2130969058};
    public static final int[] androidAttrs = {16842927, 16843639};
    public static final int[] extraAttrs = {2130969850, 2130969852, 2130969854, 2130969855, 2130969856, 2130969857, 2130969858, 2130969859, 2130969860, 2130969861, 2130969862, 2130969863, 2130969866, 2130969870, 2130969871, 2130969872, 2130969873, 2130969874, 2130969875, 2130969876, 2130969877, 2130969878, 2130969882, 2130969883, 2130969885, 2130969887, 2130969888};
}
