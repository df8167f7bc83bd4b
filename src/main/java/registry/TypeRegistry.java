/*
 * When the class loads, registers EntryHandler.INSTANCE for both TypeRegistry and RegistryEntry in
 * a RegistryBuilder. It then wraps that builder in the static registry listener.
 */
package registry;

import app.bridge.CrosshairSelectListener;

import mapping.RegistryBuilder;

public abstract class TypeRegistry {
    public static final CrosshairSelectListener registry;

    static {
        final RegistryBuilder builder = new RegistryBuilder();
        builder.register(TypeRegistry.class, EntryHandler.INSTANCE);
        builder.register(RegistryEntry.class, EntryHandler.INSTANCE);
        registry = new CrosshairSelectListener(builder, 16);
    }
}
