package enums;

/**
 * Helpers for the enums kept as int codes (1 to count).
 */
public final class EnumUtils {

    private EnumUtils() {
    }

    /**
     * The codes of an enum with count constants, in order: values(3) is {1, 2, 3}.
     */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /**
     * The position of a code, counted from 0.
     */
    public static int ordinal(int code) {
        return code - 1;
    }
}
