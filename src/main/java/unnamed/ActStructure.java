package unnamed;

/** An ACT file: the actions of a sprite, with their frames, layers, sound events and delays. */
public final class ActStructure extends SpriteLayout {
    public ActAction[] actions = new ActAction[0];
    public ActAction[] frames = actions;
    public ActAction[] states = actions;
    public String[] events = new String[0];

    public void setActions(ActAction[] actions) {
        this.actions = this.frames = this.states = actions;
        ((SpriteLayout) this).states = this.entries = actions;
    }
}
