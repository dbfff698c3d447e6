// Stand-in for Minecraft's client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    /**
     * Created at class load here, whereas Minecraft's getInstance returns the client that the game
     * itself constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_; // player
    public final Options f_91066_ = new Options(); // options
    private final Window window = new Window();

    public static Minecraft m_91087_() { return INSTANCE; } // getInstance
    public Window m_91268_() { return window; } // getWindow
}
