/*
 * Registers the client entry point, whose initializer performs no client setup.
 */
package alravik.modid.client;

import net.fabricmc.api.ClientModInitializer;

public class AlraVikClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
    }
}
