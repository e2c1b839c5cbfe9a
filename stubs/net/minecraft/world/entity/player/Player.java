// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    @Nullable
    private Component lastMessage;

    protected Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    /** The living attributes, with the player's attack damage 1, movement speed 0.1 and attack speed. */
    public static AttributeSupplier.Builder createAttributes() {
        return createLivingAttributes().m_22268_(Attributes.f_22281_, 1.0D).m_22268_(Attributes.f_22279_, 0.1D).add(Attributes.f_22283_);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    /** Stats are not kept here. */
    public void m_36246_(Stat<?> stat) {
    }

    /** Shows a message to this player (in the action bar when actionBar). */
    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
    }

    @Nullable
    public Component getLastMessage() {
        return lastMessage;
    }

    /** Throws the stack out as an item entity at chest height. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity itemEntity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3D, m_20189_(), stack);
        m_9236_().m_7967_(itemEntity);
        return itemEntity;
    }

    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.offhand.get(0);
            case FEET -> inventory.f_35975_.get(0);
            case LEGS -> inventory.f_35975_.get(1);
            case CHEST -> inventory.f_35975_.get(2);
            case HEAD -> inventory.f_35975_.get(3);
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.items.set(inventory.selected, stack);
            case OFFHAND -> inventory.offhand.set(0, stack);
            case FEET -> inventory.f_35975_.set(0, stack);
            case LEGS -> inventory.f_35975_.set(1, stack);
            case CHEST -> inventory.f_35975_.set(2, stack);
            case HEAD -> inventory.f_35975_.set(3, stack);
        }
    }

    /** The ammo a weapon would shoot: hands first, then the inventory; a plain arrow for a creative player. */
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.m_41720_() instanceof ProjectileWeaponItem projectileWeapon)) {
            return ItemStack.f_41583_;
        }
        for (ItemStack stack : new ItemStack[] {m_6844_(EquipmentSlot.OFFHAND), m_6844_(EquipmentSlot.MAINHAND)}) {
            if (projectileWeapon.getAllSupportedProjectiles().test(stack)) {
                return stack;
            }
        }
        for (ItemStack stack : inventory.items) {
            if (projectileWeapon.getAllSupportedProjectiles().test(stack)) {
                return stack;
            }
        }
        return abilities.f_35937_ ? new ItemStack(Items.ARROW) : ItemStack.f_41583_;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.tick();
    }


    /** A melee hit on the entity (left click): a player attack of the attack damage. */
    public boolean attack(Entity target) {
        return target.m_6469_(m_269291_().playerAttack(this), (float) getAttributeValue(Attributes.f_22281_));
    }

    /** Right click in the air: the held item's use, unless it cools down. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) {
            return InteractionResult.PASS;
        }
        InteractionResultHolder<ItemStack> result = stack.m_41720_().m_7203_(m_9236_(), this, hand);
        if (result.getObject() != stack || stack.m_41619_()) {
            setItemInHand(hand, result.getObject().m_41619_() ? ItemStack.f_41583_ : result.getObject());
        }
        return result.getResult();
    }

    /** Right click on a block with the held item. */
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || cooldowns.m_41519_(stack.m_41720_())) {
            return InteractionResult.PASS;
        }
        return stack.m_41720_().m_6225_(new UseOnContext(m_9236_(), this, hand, pos));
    }

    /** Right click on an entity: a living one gets the held item's interaction. */
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || !(entity instanceof LivingEntity living)) {
            return InteractionResult.PASS;
        }
        InteractionResult result = stack.m_41720_().m_6880_(stack, this, living, hand);
        if (stack.m_41619_()) {
            setItemInHand(hand, ItemStack.f_41583_);
        }
        return result;
    }
}
