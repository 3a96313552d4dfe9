// Stand-in for Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String getPath) {}
