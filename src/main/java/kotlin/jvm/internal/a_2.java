/*
 * Function reference that describes a HistogramFilters constructor with no bound receiver and
 * flags set to 0. equals and hashCode both use receiver, owner, name, signature, the top-level
 * flag and flags, so two instances match only when all six agree. toString hands rendering to
 * Reflection.factory.
 */
package kotlin.jvm.internal;

import java.io.Serializable;

import K5.HistogramFilters;
import q0.PreferenceKeys;

public abstract class a_2 implements FunctionBase, Serializable {
    public final Object receiver;

    public final Class owner;

    public final String name;

    public final String signature;

    public final boolean isTopLevel;

    public final int flags;

    // Unbound reference to the HistogramFilters constructor taking four filters.
    public a_2() {
        this.receiver = NoReceiver.NO_RECEIVER;
        this.owner = HistogramFilters.class;
        this.name = "<init>";
        // JVM method descriptor: four HistogramFilter parameters and a void return, as every
        // constructor has.
        this.signature = "<init>(Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;Lcom/yandex/div/histogram/HistogramFilter;)V";
        this.isTopLevel = false;
        this.flags = 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The check uses instanceof, so subclasses of a_2 can compare equal to each other when all
        // their fields match.
        if (!(other instanceof a_2)) return false;

        a_2 that = (a_2) other;
        return this.isTopLevel == that.isTopLevel &&
                this.flags == that.flags &&
                Intrinsics.areEqual(this.receiver, that.receiver) &&
                Intrinsics.areEqual(this.owner, that.owner) &&
                this.name.equals(that.name) &&
                this.signature.equals(that.signature);
    }

    @Override
    public final int getArity() {
        return 0;
    }

    @Override
    public final int hashCode() {
        // A null receiver or owner contributes 0, and each running value is scaled by 31 before
        // the next field is folded in.
        int result = (this.receiver != null ? this.receiver.hashCode() : 0) * 31;
        result = PreferenceKeys.combineHash(
                PreferenceKeys.combineHash((result + (this.owner != null ? this.owner.hashCode() : 0)) * 31, 31, name),
                31, signature);
        // The boolean adds 1231 for true or 1237 for false, as Boolean.hashCode does; 961 is 31
        // squared, which makes room for flags.
        return (result + (isTopLevel ? 1231 : 1237)) * 961 + flags;
    }

    @Override
    public final String toString() {
        return Reflection.factory.renderLambdaToString(this);
    }
}
