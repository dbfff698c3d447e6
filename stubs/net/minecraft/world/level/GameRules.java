// Stand-in for Minecraft's GameRules.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final String f_46121_ = "drowningDamage"; // RULE_DROWNING_DAMAGE
    public final Map<String, Boolean> values = new HashMap<>();

    /**
     * A rule missing from values reads true here, whatever its default in Minecraft.
     */
    public boolean m_46207_(String rule) { return values.getOrDefault(rule, true); } // getBoolean
}
