// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.common.capabilities;

/** A named kind of data an object may carry; registered by a RegisterCapabilitiesEvent. */
public class Capability<T> {
}
