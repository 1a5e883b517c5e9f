package unnamed;

/** A state handed from the game thread to the GL thread: {@code pending} is taken over at the next frame. */
public class StateExchange {
    public volatile StateHolder pending;
    public int state;
}
