// Stands in for Firebase's Component, renamed: factory creates its instance.
package components;

public final class ComponentEntry {
    public final ComponentCreator factory;

    public ComponentEntry(ComponentCreator factory) {
        this.factory = factory;
    }
}
