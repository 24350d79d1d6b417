// Host stand-in: Minecraft 1.20.1 / Forge 47.
package net.minecraftforge.registries;

/**
 * Unlike Forge, which fills the value from its registry, this stub leaves the value null until
 * code in this package sets it.
 */
public class RegistryObject<T> {
    public final String id;
    T value;

    RegistryObject(String id) { this.id = id; }

    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
