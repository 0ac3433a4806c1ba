// Stand-in for GeckoLib's GeoBone: a named bone of a model.
package software.bernie.geckolib.cache.object;

public record GeoBone(String name) {
}
