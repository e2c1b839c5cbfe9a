// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.entity;

import net.minecraft.world.entity.Entity;

/** A piece of a bigger entity, hit separately. */
public abstract class PartEntity<T extends Entity> extends Entity {
    private final T parent;

    public PartEntity(T parent) {
        super(parent.m_6095_(), parent.m_9236_());
        this.parent = parent;
    }

    public T getParent() {
        return parent;
    }
}
