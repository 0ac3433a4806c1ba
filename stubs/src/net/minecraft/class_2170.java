// Stand-in for Minecraft's CommandManager (server/command/CommandManager): Brigadier is not rebuilt, so each command
// is recorded with its source, not run.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2170 {
    public record Executed(class_2168 source, String command) {
    }

    public final List<Executed> executed = new ArrayList<>();

    public void method_44252(class_2168 source, String command) {
        executed.add(new Executed(source, command));
    }
}
