// Stand-in for Minecraft's GoalSelector (entity/ai/goal/GoalSelector): each tick stops the goals that should not go
// on, starts those that can whose controls are free or held by a less important goal, and ticks the running ones.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class class_1355 {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<class_1352.class_4134, Entry> held = new EnumMap<>(class_1352.class_4134.class);

    private static final class Entry {
        final int priority;
        final class_1352 goal;
        boolean running;

        Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort((a, b) -> Integer.compare(a.priority, b.priority));
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.method_6270();
        held.values().removeIf(e -> e == entry);
    }

    public void tick() {
        for (Entry e : goals) if (e.running && !e.goal.method_6266()) stop(e);
        for (Entry e : goals) {
            // Unlike Minecraft, a holder is displaced without asking whether it can stop.
            if (e.running || !e.goal.getControls().stream().allMatch(c -> !held.containsKey(c) || held.get(c).priority > e.priority)) continue;
            if (!e.goal.method_6264()) continue;
            for (class_1352.class_4134 c : e.goal.getControls()) if (held.containsKey(c)) stop(held.get(c));
            for (class_1352.class_4134 c : e.goal.getControls()) held.put(c, e);
            e.running = true;
            e.goal.method_6269();
        }
        for (Entry e : goals) if (e.running) e.goal.method_6268();
    }
}
