// Stands in for kotlinx-serialization's hashCodeImpl of a descriptor (renamed): a hash of its
// name, type parameters and its elements' names and kinds.
package app.support;

import java.util.Arrays;

import app.iterators.TypeInfo;
import app.iterators.TypeInfoImpl;

public final class TypeInfoSupport {
    private TypeInfoSupport() {
    }

    public static int combine(TypeInfoImpl descriptor, TypeInfo[] typeParameters) {
        int result = descriptor.getName().hashCode();
        result = 31 * result + Arrays.hashCode(typeParameters);
        int namesHash = 1;
        int kindsHash = 1;
        for (int i = 0; i < descriptor.getCount(); i++) {
            TypeInfo element = descriptor.getElementType(i);
            namesHash = 31 * namesHash + element.getName().hashCode();
            kindsHash = 31 * kindsHash + (element.getKind() != null ? element.getKind().hashCode() : 0);
        }
        result = 31 * result + namesHash;
        return 31 * result + kindsHash;
    }
}
