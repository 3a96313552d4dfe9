// Stand-in for Minecraft's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    public ItemStack mainHand;
    public LivingEntity lastHurtByMob;
    public Player lastHurtByPlayer;
    protected int lastHurtByPlayerMemoryTime;

    public ItemStack getMainHandItem() { return mainHand; }
    public void setLastHurtByMob(LivingEntity mob) { lastHurtByMob = mob; }
    public void setLastHurtByPlayer(Player player, int memoryTime) { lastHurtByPlayer = player; lastHurtByPlayerMemoryTime = memoryTime; }

    public void die(DamageSource source) {
        source.getDirectEntity().awardKillScore(this, source);
        if (level instanceof ServerLevel serverLevel) dropExperience(serverLevel, source.getDirectEntity());
    }

    protected void dropExperience(ServerLevel level, Entity killer) {
        // The memory time never counts down in this stub, unlike Minecraft, where it drops each
        // tick and the last player attacker is then forgotten.
        if (lastHurtByPlayerMemoryTime > 0) level.experience++;
    }
}
