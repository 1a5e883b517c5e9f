package unnamed;

import java.util.LinkedList;

/**
 * Plain container of shared render state; frames starts empty rather than null.
 */
public final class StateHolder {
    public Mesh mesh = new Mesh();
    public Frame[] frames = new Frame[0];
    public TextureAtlas atlas;
    public GroundMap ground;
    public Matrix4 projection, view, model;
    public LinkedList<Effect2> effects = new LinkedList<>();

    public void addListener(StateListener a0) {
    }
    public void clear() {
    }
    public Object groundMap;
    public Object inverseRotation;
    public Object layout;
    public Object modelView;
    public void refresh() {
    }
    public void release() {
    }
    public void reset() {
    }
    public void setIndex(int a0) {
    }
}
