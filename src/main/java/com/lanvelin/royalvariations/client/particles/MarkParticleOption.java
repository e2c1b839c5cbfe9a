/*
 * Carries one integer owner id as the parameter of the mark particle and moves it between three
 * forms: the Codec field "ownerId", command text read by DESERIALIZER, and the network buffer. The
 * buffer write in m_7711_ and the buffer read in DESERIALIZER must stay matched at exactly one
 * int, in the same order. The text from m_5942_ ends with a space and the id, the same shape the
 * text reader parses.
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

public class MarkParticleOption implements ParticleOptions {
    public static final Codec<MarkParticleOption> CODEC = RecordCodecBuilder.create((instance) -> instance.group(Codec.INT.fieldOf("ownerId").forGetter((d) -> d.ownerId)).apply(instance, MarkParticleOption::new));

    public static final Deserializer<MarkParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public MarkParticleOption m_5739_(ParticleType<MarkParticleOption> particleTypeIn, StringReader reader) throws CommandSyntaxException {
            // Command text must have a space before the id; readInt throws CommandSyntaxException
            // if the next token is not an integer.
            reader.expect(' ');
            int ownerId = reader.readInt();
            return new MarkParticleOption(ownerId);
        }

        @Override
        public MarkParticleOption m_6507_(ParticleType<MarkParticleOption> particleTypeIn, FriendlyByteBuf buffer) {
            return new MarkParticleOption(buffer.readInt());
        }
    };
    private final int ownerId;

    public MarkParticleOption(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        // Writes only the id, which is all DESERIALIZER's buffer method reads back, so the two
        // must change together.
        buffer.writeInt(this.ownerId);
    }

    @Override
    public String m_5942_() {
        return String.format(Locale.ROOT, "%s %d", BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()), this.ownerId);
    }

    @Override
    public ParticleType<MarkParticleOption> m_6012_() {
        return RVParticleTypes.MARK.get();
    }

    public int getOwnerId() {
        return this.ownerId;
    }
}
