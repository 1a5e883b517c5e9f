/*
 * Plain mutable holder of a float array, a count and a SpriteEffect.
 */
package unnamed;

public final class SpriteState
{
    public float values[];
    public int count;
    public SpriteEffect effect;
}
