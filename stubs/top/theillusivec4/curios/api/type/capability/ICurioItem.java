// Stand-in for the Curios API's class (stubs/, see README): written from the mod's calls.
package top.theillusivec4.curios.api.type.capability;

/** Marks an item as wearable in a curio slot. */
public interface ICurioItem {
}
