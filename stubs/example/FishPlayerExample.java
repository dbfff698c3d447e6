// The start: plays the host's part (Forge loads the mod, the game posts its events) and prints what the mod does.
package example;

import static net.minecraftforge.common.MinecraftForge.EVENT_BUS;

import java.io.File;
import java.util.UUID;

import javax.imageio.ImageIO;

import com.valvanor.fishplayer.FishPlayerMod;
import com.valvanor.fishplayer.FishSystems;
import com.valvanor.fishplayer.FishVisionClient;
import com.valvanor.fishplayer.MoistureHud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public final class FishPlayerExample {
    public static void main(String[] args) throws Exception {
        new FishPlayerMod();
        EVENT_BUS.register(FishVisionClient.class); // the client's @Mod.EventBusSubscriber classes
        EVENT_BUS.register(MoistureHud.class);

        // stone ground to y 63 around the world spawn (0, 64, 0), a pond three deep at x 10 to 12
        ServerLevel world = new ServerLevel(Level.f_46428_);
        for (int x = -16; x <= 16; x++) for (int z = -16; z <= 16; z++) for (int y = 60; y < 64; y++) {
            boolean pond = x >= 10 && x <= 12 && Math.abs(z) <= 1 && y > 60;
            world.m_46597_(new BlockPos(x, y, z), (pond ? Blocks.f_49990_ : Blocks.STONE).m_49966_());
        }
        ServerPlayer player = new ServerPlayer(world, UUID.randomUUID());
        player.m_6034_(0.5, 64, 0.5);
        EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        PlayerEvent.BreakSpeed mining = new PlayerEvent.BreakSpeed(player, 1.5F);
        EVENT_BUS.post(mining);
        System.out.println("logged in at the world spawn, moved to " + player.m_20183_() + "; mining speed 1.5 -> " + mining.getNewSpeed());
        tick(player, 5, "in the pond");
        player.m_6034_(0.5, 64, 0.5);
        for (int i = 0; i < 3; i++) tick(player, 40, "more on land");

        LocalPlayer local = new LocalPlayer(new Level(Level.f_46428_, true), UUID.randomUUID());
        local.m_6034_(0.5, 64, 0.5);
        Minecraft.m_91087_().f_91074_ = local;
        tick(local, 60, "client player on land");
        GuiGraphics gui = new GuiGraphics();
        EVENT_BUS.post(new RenderGuiOverlayEvent.Post(gui));
        ImageIO.write(gui.screen, "png", new File("target/hud.png"));

        local.m_9236_().m_46597_(local.m_20183_().m_7494_(), Blocks.f_49990_.m_49966_());
        ViewportEvent.RenderFog fog = new ViewportEvent.RenderFog(0.25F, 24);
        ViewportEvent.ComputeFogColor color = new ViewportEvent.ComputeFogColor(0.1F, 0.3F, 0.6F);
        EVENT_BUS.post(color);
        System.out.printf("HUD in target/hud.png; eyes in water: fog planes %s, colour 0.10 0.30 0.60 -> %.2f %.2f %.2f%n",
                EVENT_BUS.post(fog) ? fog.getNearPlaneDistance() + " to " + fog.getFarPlaneDistance() : "as the game set them",
                color.getRed(), color.getGreen(), color.getBlue());
    }

    private static void tick(Player p, int ticks, String where) {
        for (int i = 0; i < ticks; i++) p.tick();
        System.out.printf("%d ticks %s: moisture %d/%d, health %.1f, exhaustion %.2f, effects %s%n", ticks, where,
                FishSystems.getMoistureRemaining(p), FishSystems.getMoistureMax(), p.health, p.exhaustion, p.effects.values());
    }
}
