package unnamed;

/**
 * Told when a button is clicked.
 */
public interface ClickCallback {
    void onClick();
}
