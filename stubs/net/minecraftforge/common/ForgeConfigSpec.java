// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.List;

/** Holds the defined values; setConfig fills in missing ones, corrects out-of-range ones and saves. */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public void setConfig(CommentedConfig config) {
        this.config = config;
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object stored = config.get(value.path);
            Object corrected = value.correct(stored);
            if (!corrected.equals(stored)) {
                config.set(value.path, corrected);
                changed = true;
            }
            config.setComment(value.path, value.comment);
        }
        if (changed && config instanceof FileConfig file) {
            file.save();
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            List<String> fullPath = new ArrayList<>(currentPath);
            fullPath.add(path);
            IntValue value = new IntValue(fullPath, comment, defaultValue, min, max);
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(List.copyOf(values));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }

    public abstract static class ConfigValue<T> {
        private final List<String> path;
        private final String comment;
        protected final T defaultValue;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, String comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        /** The value to keep for what the file holds. */
        abstract T correct(Object stored);

        /**
         * Each call reads and corrects the stored value again, while Forge's ConfigValue caches
         * what it read. A spec that was never built also throws IllegalStateException here, where
         * Forge's null check throws NullPointerException.
         */
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return correct(spec.config.get(path));
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer correct(Object stored) {
            if (!(stored instanceof Number number)) {
                return defaultValue;
            }
            return (int) Math.max(min, Math.min(max, number.longValue()));
        }
    }
}
