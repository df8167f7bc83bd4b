/*
 * Lookup table that maps each GeneratedMessageLite.MethodToInvoke constant, by its ordinal, to a
 * fixed case number from 1 to 7, for switch statements over that enum. The array is sized from
 * values().length, so any constant not listed keeps 0.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite;

public abstract class MessageSwitchMap
{
    static public final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;
    
    static 
    {
        final int[] values = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = values;
        // Each assignment sits in its own try, so a constant missing from the runtime library
        // raises NoSuchFieldError and leaves only its own slot at 0, while class initialization
        // still completes.
        try {
            values[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            values[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            values[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            values[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            values[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            values[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
        try {
            values[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        }
        catch (NoSuchFieldError noSuchFieldError) {}
    }
}
