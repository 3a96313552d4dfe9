// Stand-in for Minecraft's built-in registries.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * The key is the Item's own id, not a registry lookup as in Minecraft.
     */
    public static final Registry ITEM = Item::id;

    public interface Registry { Identifier getKey(Item item); }
}
