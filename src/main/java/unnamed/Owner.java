package unnamed;

/**
 * Told when the activity of a lifecycle fragment starts and resumes.
 */
public interface Owner {
}
