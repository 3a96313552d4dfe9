/*
 * Cancels Entity.awardKillScore when the killed living entity's ID is still in SpearKillTracker's
 * shared set. Only reads the ID; the experience hook or the entity's next death removes it.
 */
package alravik.modid.mixin;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import alravik.modid.SpearKillTracker;

@Mixin(Entity.class)
public class EntityKillScoreMixin {
    @Inject(method = "awardKillScore", at = @At("HEAD"), cancellable = true)
    private void onAwardKillScore(Entity killed, DamageSource source, CallbackInfo ci) {
        // No kill score for kills made by a spear-wielding mob
        if (killed instanceof LivingEntity && SpearKillTracker.spearKillIds.contains(killed.getId())) {
            // Cancelling at HEAD skips the whole award, so no kill score is given.
            ci.cancel();
        }
    }
}
