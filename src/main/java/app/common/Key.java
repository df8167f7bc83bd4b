/*
 * Wraps one string as a key object: equality needs the exact Key class and equal strings, and the
 * hash is the string's hash, so a null value makes both methods throw NullPointerException.
 */
package app.common;

public final class Key {
    public static final Key EMPTY;
    public final String value;

    static {
        EMPTY = new Key("");
    }

    public Key(String str) {
        this.value = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Key.class == obj.getClass()) {
            return this.value.equals(((Key) obj).value);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.value.hashCode();
    }
}
