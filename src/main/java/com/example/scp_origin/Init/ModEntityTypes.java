/*
 * Registers three entity types in a deferred register under the "scp_origin" namespace and
 * supplies each one's attribute set. The register method must be called with the mod event bus so
 * the deferred entries are created when registries load. registerAttributes is found on the mod
 * bus through the class annotation. It then reads each RegistryObject with get() and pairs it with
 * the attribute builder of the matching entity class, so it relies on the types being registered
 * by that point.
 */
package com.example.scp_origin.Init;

import com.example.scp_origin.entities.SCP096Entity;
import com.example.scp_origin.entities.SCP173Entity;
import com.example.scp_origin.entities.SCP682Entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityTypes {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "scp_origin");

    /**
     * Each id passed last repeats the registry name, so the two strings must change together. All
     * types share a tracking range of 300.
     */
    public static final RegistryObject<EntityType<SCP682Entity>> SCP_682 = ENTITY_TYPES.register("scp_682",
            () -> EntityType.Builder.m_20704_(SCP682Entity::new, MobCategory.MISC).setTrackingRange(300).m_20719_().m_20699_(1.0f, 1.0f)
                    .m_20712_(new ResourceLocation("scp_origin", "scp_682").toString()));
    public static final RegistryObject<EntityType<SCP173Entity>> SCP_173 = ENTITY_TYPES.register("scp_173",
            () -> EntityType.Builder.m_20704_(SCP173Entity::new, MobCategory.MISC).setTrackingRange(300).m_20719_().m_20699_(0.7f, 2.3f)
                    .m_20712_(new ResourceLocation("scp_origin", "scp_173").toString()));
    /**
     * Unlike the other two, this chain makes no m_20699_ call with a pair of floats.
     */
    public static final RegistryObject<EntityType<SCP096Entity>> SCP_096 = ENTITY_TYPES.register("scp_096",
            () -> EntityType.Builder.m_20704_(SCP096Entity::new, MobCategory.MISC).setTrackingRange(300).m_20719_()
                    .m_20712_(new ResourceLocation("scp_origin", "scp_096").toString()));
    /**
     * Without this call the three RegistryObjects never resolve, and the get() calls in
     * registerAttributes cannot return a type.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }

    /**
     * Each type registered above needs its own put here; adding a type means adding both a
     * register entry and a line below.
     */
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(SCP_682.get(), SCP682Entity.setAttributes());
        event.put(SCP_173.get(), SCP173Entity.setAttributes());
        event.put(SCP_096.get(), SCP096Entity.setAttributes());
    }

}
