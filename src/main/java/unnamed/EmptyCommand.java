package unnamed;

/**
 * Adds no members; all behaviour comes from BaseCommand.
 */
public final class EmptyCommand extends BaseCommand {}
