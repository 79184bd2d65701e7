// Forge stand-in.
package net.minecraftforge.registries;

import java.util.*;
import java.util.function.Function;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
    final Map<ResourceLocation, V> entries = new HashMap<>();
    private final Function<ResourceLocation, V> missing;
    IForgeRegistry(Function<ResourceLocation, V> missing) { this.missing = missing; }
    public V getValue(ResourceLocation key) { return entries.containsKey(key) ? entries.get(key) : missing.apply(key); }
}
