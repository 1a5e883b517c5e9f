package unnamed;

/**
 * Empty base of the string helper classes.
 */
public class BaseScreen {
}
