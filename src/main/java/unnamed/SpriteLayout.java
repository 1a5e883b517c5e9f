package unnamed;

/** A sprite's animation: its actions (also named {@code entries}). */
public class SpriteLayout {
    public TouchState[] states = new TouchState[0];
    public TouchState[] entries = states;
}
