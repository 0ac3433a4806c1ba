// Stand-in for Minecraft's ItemGroups (item/ItemGroups): the creative tabs' keys, and their entries filled by the
// Fabric listeners.
package net.minecraft;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

public class class_7706 {
    public static final class_5321<class_7706> field_40205 = key("spawn_eggs");
    public static final class_5321<class_7706> field_41060 = key("tools_and_utilities");

    private static class_5321<class_7706> key(String id) {
        return new class_5321<>(class_2960.parse("item_group"), class_2960.parse(id));
    }

    /**
     * Only the items that listeners add are listed; Minecraft's tabs also show their own items.
     */
    public static List<class_1792> entries(class_5321<class_7706> group) {
        FabricItemGroupEntries entries = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(group).listeners().forEach(l -> l.modifyEntries(entries));
        return entries.items;
    }
}
