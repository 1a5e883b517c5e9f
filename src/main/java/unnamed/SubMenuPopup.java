package unnamed;

/**
 * A menu popup that closes the whole menu when one of its items is picked.
 */
public interface SubMenuPopup {
}
