/*
 * Particle options for the end-splash particle holding a float size and an int speed, which
 * EndSplashParticle.Provider copies onto each new particle. The data codec, the command-string
 * parser and the network buffer methods all carry the two values size first, then speed, and that
 * order must stay the same in each form.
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

public class EndSplashParticleOption implements ParticleOptions {
    public static final Codec<EndSplashParticleOption> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.FLOAT.fieldOf("size").forGetter(d -> d.size),
            Codec.INT.fieldOf("speed").forGetter(d -> d.speed)
    ).apply(instance, EndSplashParticleOption::new));

    public static final ParticleOptions.Deserializer<EndSplashParticleOption> DESERIALIZER = new ParticleOptions.Deserializer<>() {
        @Override
        public EndSplashParticleOption m_5739_(ParticleType<EndSplashParticleOption> particleType, StringReader reader) throws CommandSyntaxException {
            // Expects " <size> <speed>" after the type id, so " 2.5 3" gives size 2.5 and speed 3;
            // each expect or read throws CommandSyntaxException on malformed text.
            reader.expect(' ');
            float size = reader.readFloat();
            reader.expect(' ');
            int speed = reader.readInt();
            return new EndSplashParticleOption(size, speed);
        }

        @Override
        public EndSplashParticleOption m_6507_(ParticleType<EndSplashParticleOption> particleType, FriendlyByteBuf buffer) {
            // Reads float then int, the order m_7711_ writes them.
            return new EndSplashParticleOption(buffer.readFloat(), buffer.readInt());
        }
    };
    private final float size;
    private final int speed;

    /**
     * Defaults equal EndSplashParticle's own starting size of 10 with no extra aging speed.
     */
    public EndSplashParticleOption() {
        this.size = 10F;
        this.speed = 0;
    }

    public EndSplashParticleOption(float size, int speed) {
        this.size = size;
        this.speed = speed;
    }

    @Override
    public void m_7711_(FriendlyByteBuf buffer) {
        buffer.writeFloat(this.size);
        buffer.writeInt(this.speed);
    }

    @Override
    public String m_5942_() {
        // Size is printed with two decimals, so size 2.567 and speed 3 give the key then " 2.57
        // 3"; parsing that string back yields 2.57, not the exact float.
        return String.format(Locale.ROOT, "%s %.2f %s", BuiltInRegistries.f_257034_.m_7981_(this.m_6012_()), this.size, this.speed);
    }

    @Override
    public ParticleType<EndSplashParticleOption> m_6012_() {
        return RVParticleTypes.END_SPLASH.get();
    }

    public float getSize() {
        return this.size;
    }

    public int getSpeed() {
        return this.speed;
    }
}
