package unnamed;

/**
 * Something that can recompute or redraw its state on request.
 */
public interface Refreshable {
    void refresh();
}
