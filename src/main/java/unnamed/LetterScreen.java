package unnamed;

/**
 * Adds nothing to BaseScreen, so it behaves just like BaseScreen.
 */
public class LetterScreen extends BaseScreen {}
