// Stands in for Play Billing's internal immutable list (ImmutableList.copyOf).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzco {
    private zzco() {
    }

    public static <E> List<E> zzk(Collection<? extends E> items) {
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }
}
