// Stand-in for Fabric API's ItemGroupEvents: per creative tab, the listeners that add entries to it.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5321;
import net.minecraft.class_7706;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_7706>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_7706> group) {
        return EVENTS.computeIfAbsent(group, g -> new Event<>());
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}
