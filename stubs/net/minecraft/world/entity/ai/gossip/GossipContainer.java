// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.gossip;

import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** What a villager heard about others: a value per player and kind of gossip. */
public class GossipContainer {
    private final Map<String, Integer> gossips = new LinkedHashMap<>();

    public void add(UUID target, String type, int value) {
        gossips.merge(target + "/" + type, value, Integer::sum);
    }

    public <T> T m_262795_(DynamicOps<T> ops) {
        Map<String, T> map = new LinkedHashMap<>();
        gossips.forEach((key, value) -> map.put(key, ops.createNumeric(value)));
        return ops.createMap(map);
    }
}
