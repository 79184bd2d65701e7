// Minecraft stand-in.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Their locations are null here.
     */
    public static final SoundEvent f_12363_ = new SoundEvent(null), f_12446_ = new SoundEvent(null), f_12555_ = new SoundEvent(null);
}
