package unnamed;

/**
 * The menu view a presenter shows its items in.
 */
public interface Marker2 extends MenuView {
}
