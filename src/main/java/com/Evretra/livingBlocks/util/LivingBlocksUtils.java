package com.Evretra.livingBlocks.util;

import com.Evretra.livingBlocks.entity.custom.ChestMobEntity;
import com.Evretra.livingBlocks.entity.custom.CommandBlockMobEntity;
import com.Evretra.livingBlocks.entity.custom.DispenserMobEntity;
import com.Evretra.livingBlocks.entity.custom.LampMobEntity;
import com.Evretra.livingBlocks.entity.custom.TntMobEntity;

import net.minecraft.class_1297;

/**
 * Holds static helpers only, and the private constructor blocks instances.
 */
public final class LivingBlocksUtils {
    private LivingBlocksUtils() {
    }

    /** True for the mod's own mobs; false for any other entity and for null (a damage source may have no attacker). */
    public static boolean isLivingBlock(class_1297 entity) {
        // A new mob type must be added to this chain, or it will not count as a living block.
        return entity instanceof TntMobEntity
                || entity instanceof LampMobEntity
                || entity instanceof DispenserMobEntity
                || entity instanceof ChestMobEntity
                || entity instanceof CommandBlockMobEntity;
    }
}
