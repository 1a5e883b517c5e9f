/*
 * Passes its text unchanged to the TextBase constructor, adding nothing else.
 */
package unnamed;

public final class StringWrapper extends TextBase {

    public StringWrapper(String text) {
        super(text);
    }
}
