package unnamed;

/** What a sign board (Animator2) stands for: the unit (state, whose id a tap sends) and what a tap on the board runs. */
public class Player {
    public BaseSprite state;
    public Runnable action;
}
