/*
 * Holds the single float size of the royal explosion particle and moves it through the Codec field
 * "size", through command text, and through the network buffer, each as one float.
 * RoyalExplosionParticle.Provider reads it back with getSize.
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

public class RoyalExplosionParticleOption implements ParticleOptions {
    public static final Codec<RoyalExplosionParticleOption> CODEC = RecordCodecBuilder.create((instance) -> instance.group(Codec.FLOAT.fieldOf("size").forGetter((d) -> d.size)).apply(instance, RoyalExplosionParticleOption::new));

    public static final Deserializer<RoyalExplosionParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public RoyalExplosionParticleOption m_5739_(ParticleType<RoyalExplosionParticleOption> particleType, StringReader reader) throws CommandSyntaxException {
            // The text form is a space followed by a float; readFloat throws
            // CommandSyntaxException on anything else.
            reader.expect(' ');
            return new RoyalExplosionParticleOption(reader.readFloat());
        }

        @Override
        public RoyalExplosionParticleOption m_6507_(ParticleType<RoyalExplosionParticleOption> particleType, FriendlyByteBuf buffer) {
            return new RoyalExplosionParticleOption(buffer.readFloat());
        }
    };
    private final float size;

    public RoyalExplosionParticleOption(float size) {
        this.size = size;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        // Writes exactly one float, which is all DESERIALIZER's buffer method consumes, so the two
        // must change together.
        buffer.writeFloat(this.size);
    }

    @Override
    public String m_5942_() {
        // Locale.ROOT keeps a dot as the decimal separator whatever the system locale. The value
        // is rounded to two places, so a size of 1.237 prints as 1.24 and does not round-trip
        // exactly.
        return String.format(Locale.ROOT, "%s %.2f", BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()), this.size);
    }

    @Override
    public ParticleType<RoyalExplosionParticleOption> m_6012_() {
        return RVParticleTypes.ROYAL_EXPLOSION.get();
    }

    public float getSize() {
        return this.size;
    }
}
