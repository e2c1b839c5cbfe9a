// Stand-in for the game's class (stubs/, see README): written from the mod's calls.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Sets the mob's walking input: straight toward a wanted point, or a strafe, for one tick. */
public class MoveControl {
    protected final Mob mob;
    private double wantedX;
    private double wantedZ;
    private double speedModifier;
    private float strafeForwards;
    private float strafeRight;
    private Operation operation = Operation.WAIT;

    public MoveControl(Mob mob) {
        this.mob = mob;
    }

    public void setWantedPosition(double x, double y, double z, double speed) {
        wantedX = x;
        wantedZ = z;
        speedModifier = speed;
        // A strafe already set keeps priority here, whereas the game switches to MOVE_TO whatever
        // the current operation.
        if (operation != Operation.STRAFE) {
            operation = Operation.MOVE_TO;
        }
    }

    public void m_24988_(float forwards, float right) {
        operation = Operation.STRAFE;
        strafeForwards = forwards;
        strafeRight = right;
        speedModifier = 0.25D;
    }

    public boolean hasWanted() {
        return operation == Operation.MOVE_TO;
    }

    public void tick() {
        float speed = (float) (speedModifier * mob.getAttributeValue(Attributes.f_22279_));
        if (operation == Operation.STRAFE) {
            mob.setSpeed(speed);
            mob.zza = strafeForwards;
            mob.xxa = strafeRight;
            operation = Operation.WAIT;
        } else if (operation == Operation.MOVE_TO) {
            operation = Operation.WAIT;
            double dx = wantedX - mob.m_20185_(), dz = wantedZ - mob.m_20189_();
            if (dx * dx + dz * dz < 2.5E-7D) {
                mob.zza = 0.0F;
                return;
            }
            // This turns at once and ignores height, while the game turns at most 90 degrees a
            // tick and jumps up steps.
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            mob.m_146922_(yaw);
            mob.m_5618_(yaw);
            mob.setSpeed(speed);
            mob.zza = 1.0F;
            mob.xxa = 0.0F;
        } else {
            mob.zza = 0.0F;
            mob.xxa = 0.0F;
        }
    }

    private enum Operation {
        WAIT, MOVE_TO, STRAFE
    }
}
