// Stands in for kotlinx-serialization's SerialDescriptorImpl (renamed): a descriptor's name, kind,
// type parameters and elements.
package app.iterators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.bumptech.glide.d_2;

public final class TypeInfoImpl implements TypeInfo {
    public final String serialName;
    public final d_2 kind;
    public final TypeInfo[] parameters;
    public final List<String> elementNames;
    public final List<TypeInfo> elementDescriptors;

    public TypeInfoImpl(String serialName, d_2 kind, TypeInfo[] parameters, List<String> elementNames,
            List<TypeInfo> elementDescriptors) {
        this.serialName = serialName;
        this.kind = kind;
        this.parameters = parameters;
        this.elementNames = new ArrayList<>(elementNames);
        this.elementDescriptors = new ArrayList<>(elementDescriptors);
    }

    @Override
    public String getName() {
        return serialName;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public int indexOfName(String name) {
        // An unknown name gives -1 here, unlike kotlinx-serialization, which gives
        // CompositeDecoder.UNKNOWN_NAME (-3).
        return elementNames.indexOf(name);
    }

    @Override
    public int getCount() {
        return elementNames.size();
    }

    @Override
    public String getNameAt(int index) {
        return elementNames.get(index);
    }

    @Override
    public List getAnnotationsAt(int index) {
        // Always empty whatever the index; kotlinx-serialization returns each element's own
        // annotations.
        return Collections.emptyList();
    }

    @Override
    public List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public d_2 getKind() {
        return kind;
    }

    @Override
    public TypeInfo getElementType(int index) {
        return elementDescriptors.get(index);
    }

    @Override
    public boolean hasFlag(int flag) {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }
}
