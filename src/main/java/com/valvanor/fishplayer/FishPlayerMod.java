/*
 * Mod entry point; its constructor registers the config spec first, then the event handlers.
 */
package com.valvanor.fishplayer;

import net.minecraftforge.fml.common.Mod;

@Mod(FishPlayerMod.MODID)
public final class FishPlayerMod {
    public static final String MODID = "fishplayer";

    public FishPlayerMod() {
        ModConfig.register();
        FishSystems.register();
    }
}
