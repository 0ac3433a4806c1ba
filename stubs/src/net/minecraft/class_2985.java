// Stand-in for Minecraft's PlayerAdvancementTracker (advancement/PlayerAdvancementTracker): one player's progress.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2985 {
    private final Map<class_8779, class_167> progress = new HashMap<>();

    public class_167 method_12882(class_8779 advancement) {
        return progress.computeIfAbsent(advancement, class_167::new);
    }

    public boolean method_12878(class_8779 advancement, String criterion) {
        // Completing an advancement here gives no rewards or announcement, unlike Minecraft.
        return advancement.criteria().contains(criterion) && method_12882(advancement).granted.add(criterion);
    }
}
