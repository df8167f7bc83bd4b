/*
 * Maps the first three Visibility ordinals to case numbers 1, 2 and 3 for switch statements. The
 * array is sized from values().length, so any further slots stay 0.
 */
package app.renlador;

import app.divmodel.Visibility;

public abstract class VisibilitySwitchMap
{
    static public final int[] $SwitchMap$app$divmodel$Visibility;
    
    static {
        final int[] mapping = new int[Visibility.values().length];
        try {
            mapping[0] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[1] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            mapping[2] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        $SwitchMap$app$divmodel$Visibility = mapping;
    }
}
