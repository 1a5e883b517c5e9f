package unnamed;

/**
 * A status icon's data: its name, group, time-limit text, its description lines, and the stage shown.
 */
public final class DataBundle {
    public String name;
    public int group;
    public String timeLimit;
    public StateIconEntry[] infos;
    public int stage;
}
