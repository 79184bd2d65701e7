// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

public class AttributeMap {
    private final Map<Attribute, AttributeInstance> instances = new HashMap<>();
    private final AttributeSupplier supplier;
    public AttributeMap(AttributeSupplier supplier) { this.supplier = supplier; }
    /**
     * Unlike Minecraft, an unregistered attribute gets its default instead of null.
     */
    public AttributeInstance m_22146_(Attribute attribute) { return instances.computeIfAbsent(attribute, key -> new AttributeInstance(supplier.values.getOrDefault(key, key.defaultValue))); }
    public double m_22181_(Attribute attribute) { return m_22146_(attribute).m_22135_(); }
}
