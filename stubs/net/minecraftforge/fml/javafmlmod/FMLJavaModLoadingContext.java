// Forge stand-in.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext CURRENT = new FMLJavaModLoadingContext();
    private final IEventBus modEventBus = new IEventBus();
    /**
     * One shared instance for every mod.
     */
    public static FMLJavaModLoadingContext get() { return CURRENT; }
    public IEventBus getModEventBus() { return modEventBus; }
}
