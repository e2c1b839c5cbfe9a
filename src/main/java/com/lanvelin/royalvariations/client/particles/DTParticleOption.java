/*
 * Particle options carrying one owner id for the detonation-timer particle, in three forms: a data
 * codec, a command-string parser and a network buffer pair. DetonationTimerParticle.Provider reads
 * the id back through getOwnerId to decide what the particle follows.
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

public class DTParticleOption implements ParticleOptions {
    public static final Codec<DTParticleOption> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("ownerId").forGetter(d -> d.ownerId)
    ).apply(instance, DTParticleOption::new));

    public static final ParticleOptions.Deserializer<DTParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public DTParticleOption m_5739_(ParticleType<DTParticleOption> particleTypeIn, StringReader reader) throws CommandSyntaxException {
            reader.expect(' ');
            int ownerId = reader.readInt();
            return new DTParticleOption(ownerId);
        }

        @Override
        public DTParticleOption m_6507_(ParticleType<DTParticleOption> particleTypeIn, FriendlyByteBuf buffer) {
            // Reads exactly the one int m_7711_ writes; the two must change together or the buffer
            // falls out of step.
            return new DTParticleOption(buffer.readInt());
        }
    };

    private final int ownerId;

    public DTParticleOption(int ownerId) {
        this.ownerId = ownerId;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeInt(this.ownerId);
    }

    @Override
    public String m_5942_() {
        // Gives the type's registry key, a space and the id, e.g. the key then " 42", which is the
        // shape the string parser above reads back.
        return String.format(Locale.ROOT, "%s %d", BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()), this.ownerId);
    }

    @Override
    public ParticleType<DTParticleOption> m_6012_() {
        return RVParticleTypes.DETONATION_TIMER.get();
    }

    public int getOwnerId() {
        return this.ownerId;
    }
}
