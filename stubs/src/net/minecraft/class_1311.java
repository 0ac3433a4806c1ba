// Stand-in for Minecraft's SpawnGroup (entity/SpawnGroup).
package net.minecraft;

public enum class_1311 {
    /**
     * Only three of Minecraft's spawn groups exist in this stub.
     */
    MONSTER, CREATURE, MISC;

    public static final class_1311 field_6302 = MONSTER;
}
