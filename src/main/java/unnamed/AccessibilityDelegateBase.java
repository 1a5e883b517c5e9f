package unnamed;

/**
 * Base of the accessibility helpers of a pager.
 */
public abstract class AccessibilityDelegateBase {
}
