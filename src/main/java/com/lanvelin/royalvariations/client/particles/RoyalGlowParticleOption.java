/*
 * Carries the five values for a royal glow particle through three paths. CODEC handles encoded
 * data by field name, m_7711_ writes the network buffer that DESERIALIZER.m_6507_ reads, and
 * m_5942_ writes the command text that DESERIALIZER.m_5739_ parses. Every path uses the order red,
 * green, blue, size, speed. Adding or reordering a field therefore means changing all of them
 * together.
 */
package com.lanvelin.royalvariations.client.particles;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Locale;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;

/**
 * Colour (red, green, blue), size and speed for RoyalGlowParticle.
 */
public class RoyalGlowParticleOption implements ParticleOptions {
    /**
     * The strings are the keys in encoded data. The group entries must follow the constructor's
     * parameter order, because apply passes them by position.
     */
    public static final Codec<RoyalGlowParticleOption> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("red").forGetter(d -> d.red),
            Codec.FLOAT.fieldOf("green").forGetter(d -> d.green),
            Codec.FLOAT.fieldOf("blue").forGetter(d -> d.blue),
            Codec.FLOAT.fieldOf("size").forGetter(d -> d.size),
            Codec.INT.fieldOf("speed").forGetter(d -> d.speed)
    ).apply(instance, RoyalGlowParticleOption::new));

    /**
     * Reads " <red> <green> <blue> <size> <speed>" after the type name, in the same order m_5942_
     * writes them.
     */
    public static final ParticleOptions.Deserializer<RoyalGlowParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public RoyalGlowParticleOption m_5739_(ParticleType<RoyalGlowParticleOption> particleType, StringReader reader) throws CommandSyntaxException {
            // Each value must follow exactly one space. A missing space or an unreadable number
            // throws CommandSyntaxException before any option is built.
            reader.expect(' ');
            float red = reader.readFloat();
            reader.expect(' ');
            float green = reader.readFloat();
            reader.expect(' ');
            float blue = reader.readFloat();
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            // readInt throws on a decimal, so a speed of 2.5 is rejected while 2 parses.
            int speed = reader.readInt();
            return new RoyalGlowParticleOption(red, green, blue, size, speed);
        }

        @Override
        public RoyalGlowParticleOption m_6507_(ParticleType<RoyalGlowParticleOption> particleType, FriendlyByteBuf buffer) {
            // Four floats then an int, the order m_7711_ writes.
            return new RoyalGlowParticleOption(buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readFloat(), buffer.readInt());
        }
    };
    private final float red;
    private final float green;
    private final float blue;
    private final float size;
    private final int speed;

    /**
     * Values are stored as given, with no range limits on colour, size or speed.
     */
    public RoyalGlowParticleOption(float red, float green, float blue, float size, int speed) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.size = size;
        this.speed = speed;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(this.red);
        buffer.writeFloat(this.green);
        buffer.writeFloat(this.blue);
        buffer.writeFloat(this.size);
        buffer.writeInt(this.speed);
    }

    @Override
    public String m_5942_() {
        // The type's registry name comes first, followed by the values that the deserializer reads
        // after it. Floats are rounded to two decimals, so 0.333 becomes 0.33 and a round trip
        // through this text can change a value. Locale.ROOT keeps the dot as the decimal mark, so
        // readFloat can parse the text again in any locale.
        return String.format(Locale.ROOT, "%s %.2f %.2f %.2f %.2f %s", BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()), this.red, this.green, this.blue, this.size, this.speed);
    }

    @Override
    public ParticleType<RoyalGlowParticleOption> m_6012_() {
        // Looks up the glow type through RVParticleTypes on each call instead of keeping it in a
        // field.
        return RVParticleTypes.ROYAL_GLOW.get();
    }

    public float getRed() {
        return this.red;
    }

    public float getGreen() {
        return this.green;
    }

    public float getBlue() {
        return this.blue;
    }

    public float getSize() {
        return this.size;
    }

    public int getSpeed() {
        return this.speed;
    }
}
