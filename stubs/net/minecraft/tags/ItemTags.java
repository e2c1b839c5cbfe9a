// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_271388_ = TagKey.m_203882_(Registries.ITEM, new ResourceLocation("axes"));
}
