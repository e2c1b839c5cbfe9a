// Stand-in for the Curios API's class (stubs/, see README): written from the mod's calls.
package top.theillusivec4.curios.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.WeakHashMap;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    /** Each entity's worn curios: slot type to the stacks in its slots. */
    private static final Map<LivingEntity, Map<String, List<ItemStack>>> WORN = new WeakHashMap<>();
    private static final ICuriosHelper HELPER = new ICuriosHelper() {
        @Override
        public Optional<SlotResult> findFirstCurio(LivingEntity entity, Item item) {
            // This stub searches only stacks stored through setEquippedCurio, not a real curios
            // inventory.
            for (Map.Entry<String, List<ItemStack>> slots : WORN.getOrDefault(entity, Map.of()).entrySet()) {
                for (int i = 0; i < slots.getValue().size(); i++) {
                    ItemStack stack = slots.getValue().get(i);
                    if (stack.m_150930_(item)) {
                        return Optional.of(new SlotResult(new SlotContext(slots.getKey(), entity, i, false, true), stack));
                    }
                }
            }
            return Optional.empty();
        }

        @Override
        public void setEquippedCurio(LivingEntity entity, String identifier, int index, ItemStack stack) {
            // Unlike Curios, which only fills a slot the entity already has, this stub creates any
            // slot type and pads the list with empty stacks up to index.
            List<ItemStack> slots = WORN.computeIfAbsent(entity, e -> new TreeMap<>()).computeIfAbsent(identifier, id -> new ArrayList<>());
            while (slots.size() <= index) {
                slots.add(ItemStack.f_41583_);
            }
            slots.set(index, stack);
        }
    };

    public static ICuriosHelper getCuriosHelper() {
        return HELPER;
    }
}
