// Stand-in for Minecraft's ServerCommandSource (server/command/ServerCommandSource): who runs a command, where,
// facing where, at which permission level.
package net.minecraft;

public record class_2168(class_1297 entity, class_243 position, class_241 rotation, int level) {
    public class_2168 method_9232(class_1297 entity) {
        return new class_2168(entity, position, rotation, level);
    }

    public class_2168 method_9208(class_243 position) {
        return new class_2168(entity, position, rotation, level);
    }

    public class_2168 method_9216(class_241 rotation) {
        return new class_2168(entity, position, rotation, level);
    }

    public class_2168 method_9206(int level) {
        return new class_2168(entity, position, rotation, level);
    }
}
