// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ServerLevel {
    public List<Player> players = new ArrayList<>();
    public int experience;

    /**
     * Distance is measured along x only, unlike Minecraft's three-dimensional distance.
     */
    public Player getNearestPlayer(Entity entity, double distance) {
        return players.stream().filter(player -> Math.abs(player.x - entity.x) <= distance)
                .min(Comparator.comparingDouble(player -> Math.abs(player.x - entity.x))).orElse(null);
    }
}
