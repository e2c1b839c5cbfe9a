/*
 * Registers the mod's status effects under the royalvariations namespace. Each one is built as an
 * RVBaseEffect with a category, an RGB tint and a chain of attribute modifiers. The suppliers run
 * only when the deferred register fires, so init must attach EFFECTS to the mod event bus before
 * any field is resolved with get(). RVBaseEffect depends on this, because it compares against
 * TIME_BOMB.get() at tick time.
 */
package com.lanvelin.royalvariations.common.effects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RVEffects
{
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "royalvariations");

    public static void init()
    {
        // Must run during mod loading, before registry events fire; otherwise none of the
        // suppliers below are ever called.
        EFFECTS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * Each m_19472_ call takes an attribute, a fixed UUID string, an amount and an operation. Keep
     * the UUIDs distinct across every modifier here, since two modifiers sharing one UUID cannot
     * both sit on the same attribute of an entity.
     */
    public static final RegistryObject<MobEffect> KNIGHTLY_FORTITUDE = EFFECTS.register("knightly_fortitude", () -> new RVBaseEffect(MobEffectCategory.BENEFICIAL, 0x53B3DB)
            .m_19472_(Attributes.f_22284_, "b11cd527-f1b6-4827-8823-1c99bd08dc59", 7, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22285_, "bdd1cfe7-edf2-4443-8f23-3dcfb7ae6c17", 4, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22278_, "88903697-5395-4a63-af5d-4aeac0652f31", 1, AttributeModifier.Operation.ADDITION));

    /**
     * ADDITION adds the amount to the attribute value, while MULTIPLY_TOTAL scales the result by
     * one plus the amount, so 0.15 raises a value by 15 percent, e.g. 10 becomes 11.5.
     */
    public static final RegistryObject<MobEffect> ROYAL_BLESSING = EFFECTS.register("royal_blessing", () -> new RVBaseEffect(MobEffectCategory.BENEFICIAL, 0xFFCD32)
            .m_19472_(Attributes.f_22281_, "41eed952-f9c8-40f4-a166-92ec4592f6e8", 3.5, AttributeModifier.Operation.ADDITION)
            .m_19472_(Attributes.f_22283_, "a780a62d-c05e-4093-93f9-a62c8d89dfe4", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22279_, "cbcc7df4-7cea-47c4-be0c-d137355de227", 0.05, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22284_, "dd867a6e-8cd0-4b1f-a4de-024073d1a42c", 5, AttributeModifier.Operation.ADDITION));

    /**
     * A -0.6 MULTIPLY_TOTAL leaves 40 percent of each affected value, so 10 becomes 4.
     */
    public static final RegistryObject<MobEffect> DAZED = EFFECTS.register("dazed", () -> new RVBaseEffect(MobEffectCategory.HARMFUL, 0xFFE080)
            .m_19472_(Attributes.f_22279_, "3ee812ef-42e8-44fc-97b4-342b8e2fe18e", -0.6, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "f5bdee23-cd83-4e25-a29d-89f14fe2b22c", -0.6, AttributeModifier.Operation.MULTIPLY_TOTAL));

    public static final RegistryObject<MobEffect> UNDEAD_RUSH = EFFECTS.register("undead_rush", () -> new RVBaseEffect(MobEffectCategory.NEUTRAL, 0x7BA636)
            .m_19472_(Attributes.f_22279_, "ba280d23-d6b8-4fa9-a164-10302fea4750", 0.26, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22283_, "abd31db4-df1a-40ed-a0ff-71eb28b321be", 0.15, AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * Carries no modifiers, and RVBaseEffect's tick hook does nothing for it, so it changes
     * nothing through the code in this file.
     */
    public static final RegistryObject<MobEffect> CHOSEN_VICTIM = EFFECTS.register("chosen_victim", () -> new RVBaseEffect(MobEffectCategory.HARMFUL, 0x437425));

    /**
     * Three values lose 10 percent and the fourth loses 25 percent, so 8 becomes 7.2 and 6
     * respectively.
     */
    public static final RegistryObject<MobEffect> MARKED = EFFECTS.register("marked", () -> new RVBaseEffect(MobEffectCategory.HARMFUL, 0x000000)
            .m_19472_(Attributes.f_22279_, "261797f5-8501-4df6-8b64-3f9da953202f", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22281_, "3673ff6d-5afe-4299-ac3e-fac559e21529", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22283_, "cbf0998e-d692-4e44-90b3-095c541bc320", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22284_, "64ce7820-0d60-4169-a449-ba8805059acf", -0.25, AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * A -1 MULTIPLY_TOTAL multiplies by zero, so both values it targets drop to zero while the
     * effect lasts; the remaining modifier instead adds a flat 2.
     */
    public static final RegistryObject<MobEffect> TRAPPED = EFFECTS.register("trapped", () -> new RVBaseEffect(MobEffectCategory.HARMFUL, 0x000000)
            .m_19472_(Attributes.f_22278_, "fc070c2c-b77f-4b7e-af2f-0c6fb0ddd2b9", 2, AttributeModifier.Operation.ADDITION)
            .m_19472_(ForgeMod.SWIM_SPEED.get(), "4e7d93f7-b7d3-41be-9a32-3a4b6c0bab46", -1, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(Attributes.f_22279_, "a8ab7e2c-f185-430b-91d9-d8496f1a48f2", -1, AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * The only effect whose tick hook acts in RVBaseEffect, which plays the timer sound every 21
     * ticks; its single modifier is a positive 10 percent.
     */
    public static final RegistryObject<MobEffect> TIME_BOMB = EFFECTS.register("time_bomb", () -> new RVBaseEffect(MobEffectCategory.HARMFUL, 0x000000)
            .m_19472_(Attributes.f_22279_, "4e76d571-89d4-49af-931c-ea7edd335100", 0.1, AttributeModifier.Operation.MULTIPLY_TOTAL));

    /**
     * Like CHOSEN_VICTIM, this has no modifiers and no tick behaviour from RVBaseEffect.
     */
    public static final RegistryObject<MobEffect> PRESSING_GAZE = EFFECTS.register("pressing_gaze", () -> new RVBaseEffect(MobEffectCategory.HARMFUL, 0x000000));

    /**
     * Applies the same -0.4 multiplier to two attributes, leaving 60 percent of each; Forge's swim
     * speed is read inside the supplier, so it is looked up only when registration runs.
     */
    public static final RegistryObject<MobEffect> HEAVINESS_OF_THE_END = EFFECTS.register("heaviness_of_the_end", () -> new RVBaseEffect(MobEffectCategory.HARMFUL, 0x8929B6)
            .m_19472_(Attributes.f_22279_, "35ca1516-d787-4aa0-bccc-2d85d9008bfa", -0.4, AttributeModifier.Operation.MULTIPLY_TOTAL)
            .m_19472_(ForgeMod.SWIM_SPEED.get(), "904b656d-ed02-40f4-acc0-ab0172a9895c", -0.4, AttributeModifier.Operation.MULTIPLY_TOTAL));
}
