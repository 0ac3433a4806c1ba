// Stand-in for Minecraft's LivingEntity (entity/LivingEntity): attributes from its type's defaults, health, damage
// and death with loot, hands (saved with it) and item use, sight, and the living tick (AI, then movement).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private final class_1799[] hands = {class_1799.field_8037, class_1799.field_8037};
    private class_1268 activeHand;
    private int itemUseTimeLeft;
    public int lastDamageAge = Integer.MIN_VALUE / 2;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        attributes = class_5132.DEFAULTS.get(type);
        if (attributes == null) throw new IllegalStateException("No default attributes for entity type " + type);
        health = method_6063();
    }

    public double attribute(class_1320 attribute) {
        return attributes.get(attribute);
    }

    @Override
    protected double stepHeight() {
        return attributes.values().getOrDefault(class_5134.field_47761, 0.0);
    }

    public float method_6032() {
        return health;
    }

    public float method_6063() {
        return (float) attribute(class_5134.field_23716);
    }

    /**
     * Unlike Minecraft, healing here also raises the health of a dead entity; the sum is only
     * capped at max health.
     */
    public void method_6025(float amount) {
        health = Math.min(method_6063(), health + amount);
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    /**
     * Unlike Minecraft, no armor, resistance or invulnerability ticks apply here, so each hit on a
     * living entity takes off the full amount.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        health -= amount;
        lastDamageAge = field_6012;
        if (health <= 0) method_6078(source);
        return true;
    }

    public void method_6078(class_1282 source) {
        if (method_31481()) return;
        if (method_73183() instanceof class_3218 world) method_16077(world, source, source.method_5529() instanceof class_1657);
        method_5650(class_5529.KILLED);
    }

    protected void method_16077(class_3218 world, class_1282 source, boolean causedByPlayer) {
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        hands[hand.ordinal()] = stack;
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.field_5808);
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        activeHand = hand;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    public class_1268 method_6058() {
        return activeHand == null ? class_1268.field_5808 : activeHand;
    }

    public void stopUsingItem() {
        activeHand = null;
        itemUseTimeLeft = 0;
    }

    /** True when no solid block stands on the line between the two entities' eyes. */
    public boolean method_6057(class_1297 other) {
        class_3965 hit = method_73183().method_17742(new class_3959(method_33571(), other.method_33571(),
                class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        return hit.method_17783() != class_239.class_240.field_1332;
    }

    @Override
    public void method_5773() {
        baseTick();
        if (activeHand != null) {
            class_1799 stack = method_5998(activeHand);
            stack.method_7909().method_7852(method_73183(), this, stack, itemUseTimeLeft);
            if (--itemUseTimeLeft <= 0) stopUsingItem();
        }
        method_6007();
    }

    public void method_6007() {
        tickAi();
        move();
    }

    protected void tickAi() {
    }

    /**
     * Only health and hands are saved, while Minecraft's LivingEntity also writes status effects,
     * attributes and armor.
     */
    @Override
    protected void method_5652(class_11372 view) {
        view.put("Health", health);
        view.put("Hands", new class_1799[] {hands[0].method_7972(), hands[1].method_7972()});
    }

    @Override
    protected void method_5749(class_11368 view) {
        health = (Float) view.get("Health");
        class_1799[] saved = (class_1799[]) view.get("Hands");
        for (int i = 0; i < hands.length; i++) hands[i] = saved[i].method_7972();
    }
}
