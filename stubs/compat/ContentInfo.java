// Stands in for androidx.core's InputContentInfoCompat as the IME commit path reads its implementation (private there).
package compat;

public class ContentInfo {
    public Object impl;
}
