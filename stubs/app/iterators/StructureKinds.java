// Stands in for kotlinx-serialization's StructureKind (renamed); its kinds are of the renamed
// kind class, com.bumptech.glide.d_2 here.
package app.iterators;

import com.bumptech.glide.d_2;

public final class StructureKinds {
    public static final d_2 OBJECT = new d_2();

    private StructureKinds() {
    }
}
