// Stand-in for the mod loader's class (stubs/, see README): written from the mod's calls.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class meant for one dist only; the stand-in host strips nothing. */
@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
