// Stand-in for Minecraft's Entity (entity/Entity): position, velocity with gravity and block collision, rotation,
// data tracker, removal, custom name, saved data and moving to another world.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x;
    private double y;
    private double z;
    public double lastX;
    public double lastY;
    public double lastZ;
    private class_243 velocity = class_243.ZERO;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean noGravity;
    private boolean glowing;
    private class_2561 customName;
    private boolean customNameVisible;
    private class_5529 removalReason;
    public int field_6012;
    protected final class_5819 field_5974;
    protected final class_2945 field_6011;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.field_5974 = new class_5819(world.field_9229.nextLong());
        class_2945.class_9222 builder = new class_2945.class_9222();
        method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    public class_1299<?> getType() {
        return type;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_243 method_73189() {
        return new class_243(x, y, z);
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Leaves its world for the given one at the position, as a portal or a teleport command moves it. */
    public void teleportTo(class_1937 target, double x, double y, double z) {
        // Moves this same object into the target world. The game does so only for players; for
        // other entities it places a copy there and removes the old one.
        world.entities().remove(this);
        world = target;
        method_5814(x, y, z);
        target.method_8649(this);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        lastX = x;
        lastY = y;
        lastZ = z;
        setRotation(yaw, pitch);
    }

    public void setRotation(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public float method_17682() {
        return type.height();
    }

    public double eyeHeight() {
        // Puts the eyes at 0.85 of the height for every type, so a player's eyes sit at 1.53,
        // where the game has 1.62.
        return method_17682() * 0.85;
    }

    public class_243 method_33571() {
        return new class_243(x, y + eyeHeight(), z);
    }

    public class_238 method_5829() {
        double w = type.width() / 2;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public class_2338 method_24515() {
        return class_2338.method_49638(method_73189());
    }

    public double method_5649(double x, double y, double z) {
        return method_73189().method_1025(new class_243(x, y, z));
    }

    public double method_5707(class_243 pos) {
        return method_73189().method_1025(pos);
    }

    public double method_5858(class_1297 other) {
        return method_5707(other.method_73189());
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        velocity = new class_243(x, y, z);
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    /** The unit vector the entity looks along, from its pitch and yaw. */
    public class_243 method_5828(float tickDelta) {
        // Ignores tickDelta and uses the current rotation, where the game blends the last and
        // current pitch and yaw.
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public class_243 method_5720() {
        return method_5828(1.0f);
    }

    public class_5819 method_59922() {
        return field_5974;
    }

    public boolean method_24828() {
        return onGround;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_5834(boolean glowing) {
        this.glowing = glowing;
    }

    public boolean isGlowing() {
        return glowing;
    }

    public void method_5665(class_2561 name) {
        this.customName = name;
    }

    public class_2561 getCustomName() {
        return customName;
    }

    public void method_5880(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public boolean method_5805() {
        return !method_31481();
    }

    public boolean method_31481() {
        return removalReason != null;
    }

    public void method_5650(class_5529 reason) {
        removalReason = reason;
    }

    public void method_31472() {
        method_5650(class_5529.DISCARDED);
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public class_1542 method_5775(class_3218 world, class_1799 stack) {
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    public void method_5773() {
        baseTick();
        move();
    }

    protected void baseTick() {
        lastX = x;
        lastY = y;
        lastZ = z;
        field_6012++;
    }

    protected double gravity() {
        return 0.08;
    }

    protected boolean solid(double x, double y, double z) {
        return !world.method_8320(class_2338.method_49638(new class_243(x, y, z))).method_45474();
    }

    /** Moves by the velocity: lands on solid blocks, stops at walls, steps up one block when its step height allows. */
    protected void move() {
        // Collision checks single points at the feet, head and leading edge, rather than the whole
        // box against block shapes as the game does. A step is either a full block or none.
        double vx = velocity.field_1352, vy = velocity.field_1351, vz = velocity.field_1350;
        if (!noGravity) vy -= gravity();
        double ny = y + vy;
        if (vy < 0 && solid(x, ny, z)) {
            ny = Math.floor(ny) + 1;
            vy = 0;
        } else if (vy > 0 && solid(x, ny + method_17682(), z)) {
            ny = y;
            vy = 0;
        }
        y = ny;
        onGround = vy <= 0 && solid(x, y - 0.01, z);
        double half = type.width() / 2;
        if (vx != 0 && solid(x + vx + Math.signum(vx) * half, y, z)) {
            if (canStepUp(x + vx + Math.signum(vx) * half, z)) y = Math.floor(y) + 1;
            else vx = 0;
        }
        if (vz != 0 && solid(x + vx, y, z + vz + Math.signum(vz) * half)) {
            if (canStepUp(x + vx, z + vz + Math.signum(vz) * half)) y = Math.floor(y) + 1;
            else vz = 0;
        }
        x += vx;
        z += vz;
        double friction = onGround ? 0.546 : 0.91;
        velocity = new class_243(vx * friction, vy * 0.98, vz * friction);
    }

    private boolean canStepUp(double bx, double bz) {
        return onGround && stepHeight() >= 1 && !solid(bx, y + 1, bz) && !solid(x, y + 1 + method_17682(), z);
    }

    protected double stepHeight() {
        return 0;
    }

    protected void method_5652(class_11372 view) {
    }

    protected void method_5749(class_11368 view) {
    }

    /** Writes the entity as the game saves it: its position, then its own data. */
    public class_11372 save() {
        class_11372 view = new class_11372();
        // Only the position is written, where the game also saves velocity, rotation, UUID and
        // more before the type's own data.
        view.put("Pos", method_73189());
        method_5652(view);
        return view;
    }

    /** Reads a new entity of the type back from what save wrote. */
    public static <T extends class_1297> T load(class_1299<T> type, class_1937 world, class_11372 saved) {
        T entity = type.create(world);
        class_11368 view = new class_11368(saved);
        class_243 pos = (class_243) view.get("Pos");
        entity.method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
        entity.method_5749(view);
        return entity;
    }

    public enum class_5529 {
        KILLED, DISCARDED
    }
}
