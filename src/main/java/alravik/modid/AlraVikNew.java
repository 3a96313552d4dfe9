/*
 * Registers the mod's common entry point, whose initializer does nothing at load.
 */
package alravik.modid;

import net.fabricmc.api.ModInitializer;

public class AlraVikNew implements ModInitializer {
    @Override
    public void onInitialize() {
    }
}
