package unnamed;

/** Something on screen that an animator plays for: its state (id) and the action run when tapped. */
public class Player {
    public Animator2 animator;
    public final State state = new State();
    public Runnable action;

    public static final class State {
        public int id;
    }
}
