package alravik.modid.mixin;

import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Mixin generates this setter. The name must match the LivingEntity field exactly, or the accessor
 * fails to apply.
 */
@Mixin(LivingEntity.class)
public interface LivingEntityAccessor {
    // Exposing the 'lastHurtByPlayerMemoryTime' field so we can set it.
    @Accessor("lastHurtByPlayerMemoryTime")
    void setLastHurtByPlayerMemoryTime(int time);
}
