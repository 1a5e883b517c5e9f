/*
 * Mutable record of a sprite's identity, colour data and reference count, with no behaviour.
 */
package unnamed;

public final class SpriteRecord {
    public String name;
    public int id;
    public int[] colors;
    public int count;

    public Object key;
    public int paletteIndex;
    public int refCount;
}
