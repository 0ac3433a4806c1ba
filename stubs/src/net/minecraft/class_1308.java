// Stand-in for Minecraft's MobEntity (entity/mob/MobEntity): goals, navigation, look and move controls.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201;
    protected class_1335 field_6207;
    private final class_1333 lookControl;
    private final class_1408 navigation;
    protected int field_6194 = 5;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        field_6201 = new class_1355();
        lookControl = new class_1333(this);
        field_6207 = new class_1335(this);
        navigation = method_5965(world);
        method_5959();
    }

    protected class_1408 method_5965(class_1937 world) {
        return new class_1408(this, world);
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() {
        return navigation;
    }

    public class_1333 method_5988() {
        return lookControl;
    }

    public class_1335 getMoveControl() {
        return field_6207;
    }

    public void method_5971() {
        persistent = true;
    }

    /**
     * Unlike Minecraft's MobEntity, this stub has no target selector or jump control, so only
     * these four are ticked.
     */
    @Override
    protected void tickAi() {
        field_6201.tick();
        navigation.tick();
        field_6207.tick();
        lookControl.tick();
    }
}
