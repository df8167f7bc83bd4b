// Stands in for kotlinx-serialization's PolymorphicKind (renamed); its kinds are of the renamed
// kind class, com.bumptech.glide.d_2 here.
package app.iterators;

import com.bumptech.glide.d_2;

public final class PolymorphicKinds {
    public static final d_2 DEFAULT = new d_2();

    private PolymorphicKinds() {
    }
}
