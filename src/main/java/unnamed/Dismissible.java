/*
 * Declares canDismiss, a single check of whether dismissal is allowed.
 */
package unnamed;

public interface Dismissible {
    boolean canDismiss();
}
