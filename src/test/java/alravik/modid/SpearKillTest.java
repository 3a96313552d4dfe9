/*
 * Checks that a victim killed by a mob holding an iron_spear item records the level's player and
 * the mob as its attackers while dropping no experience and giving the mob no kill score, and that
 * its next death, dealt by that player, scores for the player and drops one experience.
 */
package alravik.modid;

import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class SpearKillTest {
    public void testSpearKillCreditsNearestPlayerUntilNextDeath() {
        ServerLevel level = new ServerLevel();
        Player player = new Player();
        LivingEntity mob = new LivingEntity(), victim = new LivingEntity();
        victim.level = level;
        level.players.add(player);
        mob.mainHand = new ItemStack(new Item(new Identifier("iron_spear")));
        victim.die(new DamageSource(mob));
        // These checks run only when the JVM has assertions enabled with -ea.
        assert victim.lastHurtByPlayer == player && victim.lastHurtByMob == mob && level.experience == 0 && mob.killScore == 0;
        victim.die(new DamageSource(player));
        assert player.killScore == 1 && level.experience == 1;
    }
}
