/*
 * Lists render categories; the static block sets each index to the ordinal, so TERRAIN is 0 and
 * MAX is 10.
 */
package unnamed;

public enum RenderType {
    TERRAIN,
    OBJECT,
    SPRITE,
    WATER,
    DEBUG3D,
    SPRITE2D,
    SIMPLE3DOBJECT,
    STR_EFFECT,
    EFFECT_PRIM,
    VERTEX_BUF,
    MAX;

    public int index;

    static {
        for (final RenderType type : values()) {
            type.index = type.ordinal();
        }
    }
}
