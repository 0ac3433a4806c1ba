// Stand-in for GeckoLib's GeoEntityRenderer: renders an animated entity from its GeoModel.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.class_10042;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animatable.processing.AnimationTest;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;
import software.bernie.geckolib.renderer.base.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable, R extends class_10042 & GeoRenderState>
        extends class_897<T, R> implements GeoRenderer<T, Void, R> {
    public static final DataTicket<class_1799> MAIN_HAND = DataTicket.create("main_hand", class_1799.class);
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T, Void, R>> layers = new ArrayList<>();

    /** The render state: a living entity's, carrying GeckoLib's data. */
    public static class State extends class_10042 implements GeoRenderState {
        private final Map<DataTicket<?>, Object> data = new HashMap<>();

        public Map<DataTicket<?>, Object> getDataMap() {
            return data;
        }
    }

    /** What rendering one entity drew. */
    public record Rendered(class_2960 texture, List<String> animations, int blockLight, List<class_11659.ItemSubmit> items) {
    }

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        this.model = model;
    }

    public GeoEntityRenderer<T, R> withRenderLayer(GeoRenderLayer<T, Void, R> layer) {
        layers.add(layer);
        return this;
    }

    public void addRenderData(T animatable, Void relatedObject, R renderState, float partialTick) {
        if (animatable instanceof class_1309 living) renderState.addGeckolibData(MAIN_HAND, living.method_6047());
    }

    @SuppressWarnings("unchecked")
    public Rendered render(T entity) {
        R state = (R) new State();
        addRenderData(entity, null, state, 1);
        class_2960 texture = model.getTextureResource(state);
        find(texture.namespace(), texture.path());
        List<GeoBone> bones = new ArrayList<>();
        // The model and animation files are read and parsed on every render; GeckoLib loads them
        // once per resource reload.
        for (JsonElement geometry : read(model.getModelResource(state), "models", ".geo.json").getAsJsonArray("minecraft:geometry"))
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones"))
                bones.add(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
        JsonObject animations = read(model.getAnimationResource(entity), "animations", ".animation.json").getAsJsonObject("animations");
        boolean moving = entity.method_23317() != entity.lastX || entity.method_23318() != entity.lastY || entity.method_23321() != entity.lastZ;
        List<String> played = new ArrayList<>();
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().getControllers().values()) {
            RawAnimation animation = ((AnimationController<T>) controller).process(new AnimationTest<>(entity, moving));
            if (animation == null) continue;
            for (RawAnimation.Stage stage : animation.getStages()) {
                if (!animations.has(stage.name())) throw new IllegalStateException("No animation " + stage.name() + " in " + model.getAnimationResource(entity));
                played.add(stage.name());
            }
        }
        int light = method_24087(entity, entity.method_24515());
        class_11659 queue = new class_11659();
        // Each layer gets a fresh identity pose, not the entity's transformed pose as in GeckoLib.
        for (GeoRenderLayer<T, Void, R> layer : layers) layer.submitRenderTask(state, new class_4587(), bones, queue, new class_12075(), light);
        return new Rendered(texture, played, light, queue.items);
    }

    private static URL find(String namespace, String path) {
        URL url = GeoEntityRenderer.class.getClassLoader().getResource("assets/" + namespace + "/" + path);
        if (url == null) throw new IllegalStateException("Missing resource " + namespace + ":" + path);
        return url;
    }

    private static JsonObject read(class_2960 id, String kind, String suffix) {
        try (Reader reader = new InputStreamReader(find(id.namespace(), "geckolib/" + kind + "/" + id.path() + suffix).openStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + id, e);
        }
    }
}
