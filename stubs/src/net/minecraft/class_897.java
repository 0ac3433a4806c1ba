// Stand-in for Minecraft's EntityRenderer (client/render/entity/EntityRenderer): drawing is not rebuilt.
package net.minecraft;

public abstract class class_897<T extends class_1297, S> {
    protected float field_4673;

    /** The block light at pos: a light block's level (light propagation is not rebuilt). */
    protected int method_24087(T entity, class_2338 pos) {
        class_2680 state = entity.method_73183().method_8320(pos);
        return state.method_26204() instanceof class_6089 ? state.method_11654(class_6089.field_31187) : 0;
    }
}
