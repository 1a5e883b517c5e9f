/*
 * Holds a fresh ShapeData; the SceneState passed to the constructor is not stored.
 */
package unnamed;

public final class ColorPalette {
    public ColorPalette(SceneState state) {
    }

    public ShapeData shape = new ShapeData();
}
