// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.util;

import com.google.common.base.Suppliers;
import java.util.function.Supplier;

public class LazyLoadedValue<T> {
    private final Supplier<T> value;

    public LazyLoadedValue(Supplier<T> supplier) {
        this.value = Suppliers.memoize(supplier::get);
    }

    public T m_13971_() {
        return value.get();
    }
}
