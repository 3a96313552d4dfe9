package alravik.modid.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alravik.modid.SpearKillTracker;

@Mixin(LivingEntity.class)
public class SpearDeathMixin {
    /**
     * Runs at HEAD, so the markers below are set before the rest of the death logic runs.
     */
    @Inject(method = "die", at = @At("HEAD"))
    private void onDie(DamageSource source, CallbackInfo ci) {
        // Cast through Object because this mixin class is not a LivingEntity at compile time.
        LivingEntity self = (LivingEntity) (Object) this;

        // Clear the ID from the set as soon as the death process starts
        SpearKillTracker.spearKillIds.remove(self.getId());

        // Extract entity attacker:
        if (source.getDirectEntity() instanceof LivingEntity direct) {
            // Player kills are left unchanged. Only mob kills get player credit.
            if (!(direct instanceof Player)) {
                // Extract mob attacker item:
                Identifier tool = BuiltInRegistries.ITEM.getKey(direct.getMainHandItem().getItem());

                // Only mobs holding a spear:
                if (tool != null && tool.getPath().contains("spear")) {
                    // Remember this kill by entity ID
                    SpearKillTracker.spearKillIds.add(self.getId());

                    // Record the mob as the last attacker:
                    self.setLastHurtByMob(direct);

                    // Mark the entity as recently hurt by a player:
                    ((LivingEntityAccessor) self).setLastHurtByPlayerMemoryTime(100);

                    // Credit the nearest player within 32 blocks as the one who hurt the entity:
                    if (self.level() instanceof ServerLevel serverLevel) {
                        // Null when no player is within 32 blocks. Then only the memory time above
                        // is set.
                        Player nearestPlayer = serverLevel.getNearestPlayer(self, 32.0);
                        if (nearestPlayer != null) {
                            self.setLastHurtByPlayer(nearestPlayer, 100);
                        }
                    }
                }
            }
        }
    }

    /**
     * Spear kills are credited to a player for loot but drop no experience. This relies on the ID
     * added in die, and removes it.
     */
    @Inject(method = "dropExperience", at = @At("HEAD"), cancellable = true)
    private void onDropExperience(ServerLevel level, Entity entity, CallbackInfo ci) {
        LivingEntity self = (LivingEntity) (Object) this;

        if (SpearKillTracker.spearKillIds.remove(self.getId())) {
            ci.cancel();
        }
    }
}
