// Stands in for kotlinx-serialization's descriptor builder lambdas (renamed into one class picked
// by kind): 2 is an object's, which adds no elements; 26 is a polymorphic value's, which adds
// its type name and its value.
package app.iterators;

import java.util.Collections;

import com.bumptech.glide.d_2;

import app.polymorphic.PolymorphicTypeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DotType implements Function1<SerialDescriptorBuilder, Unit> {
    private static final d_2 STRING = new d_2();
    private static final d_2 CONTEXTUAL = new d_2();

    public final Object owner;
    public final int kind;

    public DotType(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Unit invoke(SerialDescriptorBuilder builder) {
        if (kind == 26) {
            Class<?> baseClass = ((PolymorphicTypeHandler) owner).baseClass;
            SerialDescriptorBuilder.addElement(builder, "type", new TypeInfoImpl("kotlin.String", STRING,
                    new TypeInfo[0], Collections.emptyList(), Collections.emptyList()));
            SerialDescriptorBuilder.addElement(builder, "value", new TypeInfoImpl(
                    "kotlinx.serialization.Polymorphic<" + baseClass.getSimpleName() + ">", CONTEXTUAL,
                    new TypeInfo[0], Collections.emptyList(), Collections.emptyList()));
        }
        return Unit.INSTANCE;
    }
}
