// Stand-in for Minecraft's Text and MutableText (text/Text): a literal string with a style.
package net.minecraft;

import java.util.function.UnaryOperator;

public record class_2561(String string, class_2583 style) {
    public static class_2561 method_43470(String string) {
        return new class_2561(string, class_2583.EMPTY);
    }

    public class_2561 method_27694(UnaryOperator<class_2583> styler) {
        return new class_2561(string, styler.apply(style));
    }
}
