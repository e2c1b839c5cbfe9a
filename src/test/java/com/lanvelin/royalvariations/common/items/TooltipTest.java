/*
 * Checks the tooltip lines that the mod's items add. With Screen.shiftDown false, each listed item
 * adds nothing. With it true, each item adds its expected keys in order, and each key must appear
 * in the en_us language file. The tooltip helper runs the item's m_7373_ with a null level and
 * TooltipFlag.NORMAL and collects what it appends. Screen.shiftDown is static, so releaseShift
 * clears it after every test. The template test also checks the royal upgrade template's rarity,
 * slot texts and slot icon locations.
 */
package com.lanvelin.royalvariations.common.items;

import static org.junit.jupiter.api.Assertions.*;

import com.lanvelin.royalvariations.TestHost;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The lines the items add to their tooltips while Shift is held; the royal upgrade template's texts and icons. */
class TooltipTest {

    /**
     * Returns a fresh mutable list, so callers can append more components to it, as the template
     * test does.
     */
    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, lines, TooltipFlag.NORMAL);
        return lines;
    }

    /** Each text's key is in the mod's language file. */
    private static void assertTranslated(List<Component> texts) throws IOException {
        String lang = new String(TooltipTest.class.getResourceAsStream("/assets/royalvariations/lang/en_us.json").readAllBytes());
        // This is a plain substring search of the raw JSON for the text in quotes. Here getString
        // yields the key itself, as the expected lists show, so the check passes when the key
        // appears quoted anywhere in the file.
        texts.forEach(text -> assertTrue(lang.contains("\"" + text.getString() + "\""), text.getString()));
    }

    @AfterEach
    void releaseShift() {
        // shiftDown is shared static state, so clearing it keeps one test's Shift from leaking
        // into the next.
        Screen.shiftDown = false;
    }

    @Test
    void itemsAddTheirLinesOnlyWhileShiftIsHeld() throws IOException {
        TestHost.level();
        List<Item> items = List.of(RVItems.ROYAL_BOMB.get(), RVItems.ROYAL_STAFF.get(), RVItems.SPIRITUAL_CROWN.get(),
                RVItems.ROYAL_KNIGHT_CUIRASS.get(), RVItems.ROYAL_TELELOCATOR.get());
        // Without Shift, every item's tooltip must stay empty.
        items.forEach(item -> assertEquals(List.of(), tooltip(item.m_7968_())));
        Screen.shiftDown = true;
        String i = "info.royalvariations.";
        // This list is index-aligned with items: entry n holds the keys expected from
        // items.get(n), in order; for example, the telelocator at index 4 gives three lines.
        List<List<String>> expected = List.of(List.of(i + "royal_bomb"), List.of(i + "royal_staff"),
                List.of(i + "spiritual_crown", i + "spiritual_crown_disclaimer"), List.of(i + "royal_knight_armor.0", i + "royal_knight_armor.1"),
                List.of(i + "telelocator", i + "telelocator.0", i + "telelocator.1"));
        for (int n = 0; n < items.size(); n++) {
            List<Component> lines = tooltip(items.get(n).m_7968_());
            assertEquals(expected.get(n), lines.stream().map(Component::getString).toList());
            assertTranslated(lines);
        }
    }

    @Test
    void boundTelelocatorShowsItsPositionAndDimension() {
        var level = TestHost.level();
        var player = TestHost.player(level, 0, 0, 0);
        ItemStack telelocator = RVItems.ROYAL_TELELOCATOR.get().m_7968_();
        player.setItemInHand(InteractionHand.MAIN_HAND, telelocator);
        // Using the telelocator on this block binds it, and the block's coordinates 10, -1, 5 are
        // the numbers expected in the tooltip below.
        player.useItemOn(new BlockPos(10, -1, 5), InteractionHand.MAIN_HAND);
        Screen.shiftDown = true;

        List<Component> lines = tooltip(telelocator);

        String t = "info.royalvariations.telelocator.";
        // Three lines are expected. The second is one component whose text joins the Pos key, a
        // space and the PosNum key, and its coordinates sit as the arguments of that line's second
        // sibling.
        assertEquals(List.of(t + "active", t + "Pos " + t + "PosNum", t + "PosDim"), lines.stream().map(Component::getString).toList());
        assertArrayEquals(new Object[] {10, -1, 5}, ((MutableComponent) ((MutableComponent) lines.get(1)).getSiblings().get(1)).getArgs());
        // The dimension argument is the bound level's id as a string.
        assertArrayEquals(new Object[] {"minecraft:overworld"}, ((MutableComponent) lines.get(2)).getArgs());
    }

    @Test
    void templateIsUncommonWithItsTextsAndSlotIcons() throws IOException {
        TestHost.level();
        SmithingTemplateItem template = (SmithingTemplateItem) RVItems.ROYAL_UPGRADE.get();
        List<Component> texts = tooltip(template.m_7968_());
        // The template's base and addition slot descriptions are appended after its tooltip lines,
        // so all five texts are checked in one ordered list and against the language file.
        texts.add(template.getBaseSlotDescription());
        texts.add(template.getAdditionSlotDescription());

        assertEquals(Rarity.UNCOMMON, template.m_41460_(template.m_7968_()));
        String t = "item.royalvariations.smithing_template.royal_upgrade.";
        assertEquals(List.of("upgrade.royalvariations.royal_upgrade", t + "applies_to", t + "ingredients", t + "base_slot_description",
                t + "additions_slot_description"), texts.stream().map(Component::getString).toList());
        assertTranslated(texts);
        assertEquals(List.of("minecraft:item/empty_armor_slot_helmet", "minecraft:item/empty_armor_slot_chestplate", "minecraft:item/empty_armor_slot_leggings",
                "minecraft:item/empty_armor_slot_boots"), template.getBaseSlotEmptyIcons().stream().map(ResourceLocation::toString).toList());
        // Only the first addition-slot icon is checked.
        assertEquals(new ResourceLocation("royalvariations", "item/empty_slot_fragments"), template.getAdditionalSlotEmptyIcons().get(0));
    }
}
