// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.damagesource.DamageSource;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    public Object level;
    public double x;
    public int killScore;

    public int getId() { return id; }
    /**
     * Returns a plain Object, unlike Minecraft, whose level() returns a Level.
     */
    public Object level() { return level; }
    public void awardKillScore(Entity killed, DamageSource source) { killScore++; }
}
