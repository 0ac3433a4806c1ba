// Stand-in for Minecraft's OrderedRenderCommandQueue (client/render/command/OrderedRenderCommandQueue): drawing is
// not rebuilt, what is submitted is kept.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_11659 {
    public record ItemSubmit(class_1799 stack, class_811 displayContext, class_4587.Pose pose) {
    }

    public final List<ItemSubmit> items = new ArrayList<>();

    public void submitItem(class_1799 stack, class_811 displayContext, class_4587.Pose pose) {
        items.add(new ItemSubmit(stack, displayContext, pose));
    }
}
